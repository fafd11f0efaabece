package app.albums.photos.select;

import app.support.shared.helpers.Outlines;

public final class RefreshPhotosAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public RefreshPhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    // Passed by ReloadPhotosAction as its callback; takes down that loading view, clears the
    // selection, then posts a refresh.
    this.fragment.hideLoadingView();
    this.fragment.resetSelection();
    Outlines.postRefreshEvent(m.a.a.c.b());
    return j.k_2.a;
  }
}
