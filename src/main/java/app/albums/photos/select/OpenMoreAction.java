package app.albums.photos.select;

import java.util.ArrayList;

import app.media.model.MediaData;

import app.selection.request.nav.NavigationRequest;

import app.util.path.ActionType;

public final class OpenMoreAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public OpenMoreAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    // With nothing displayed, the request carries a null uri instead of one from the list.
    if (this.fragment.displayedPhotos.size() == 0) {
      m.a.a.c.b().f(new NavigationRequest(this.fragment, ActionType.MORE, null, false, false, null, 28));
    } else {
      MediaData mediaData = j.l.f_2.l(this.fragment.displayedPhotos);
      // A trailing placeholder item has no media, so fall back to the one before it
      if (j.q.c.h_2.a(mediaData.mediaType, "") && mediaData.uri == null && this.fragment.displayedPhotos.size() > 1) {
        ArrayList<MediaData> displayedPhotos = this.fragment.displayedPhotos;
        Object obj = displayedPhotos.get(displayedPhotos.size() - 2);
        j.q.c.h_2.d(obj, "mediaDataList[mediaDataList.size - 2]");
        mediaData = (MediaData) obj;
      }
      m.a.a.c.b().f(new NavigationRequest(this.fragment, ActionType.MORE, null, false, false, mediaData.uri, 28));
    }
    return j.k_2.a;
  }
}
