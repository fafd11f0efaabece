package app.albums.photos.select;

public final class ObservePhotosAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public ObservePhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    // The loading view goes up before the delete call, so it covers the whole operation.
    this.fragment.showLoadingView();
    this.fragment.getMainViewModel().deleteMediaData(this.fragment.selectedPhotos, new DeleteSuccessAction(this.fragment), new DeleteFailureAction(this.fragment));
    return j.k_2.a;
  }
}
