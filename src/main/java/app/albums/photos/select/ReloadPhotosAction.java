package app.albums.photos.select;

public final class ReloadPhotosAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public ReloadPhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    this.fragment.showLoadingView();
    // Recovers or unhides the current selection; RefreshPhotosAction, passed as the callback,
    // takes down the loading view and clears the selection.
    this.fragment.getMainViewModel().recoverOrUnhideMediaData(this.fragment.selectedPhotos, new RefreshPhotosAction(this.fragment));
    return j.k_2.a;
  }
}
