package app.albums.photos.select;

import app.media.model.MediaData;

public final class PhotoClickAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotoGridAdapter adapter;
  public final MediaData mediaData;

  public PhotoClickAction(PhotoGridAdapter photoGridAdapter, MediaData mediaData) {
    super(0);
    this.adapter = photoGridAdapter;
    this.mediaData = mediaData;
  }

  @Override
  public final Object invoke() {
    // onItemClick is read at click time, so a callback replaced after binding is still the one
    // called.
    this.adapter.onItemClick.invoke(this.mediaData);
    return j.k_2.a;
  }
}
