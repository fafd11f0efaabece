package app.albums.photos.select;

public final class PhotosRefreshAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public PhotosRefreshAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    // Same single step as PhotosSyncAction: opening the fragment's delete dialog.
    PhotosFragment.showDeleteDialog(this.fragment);
    return j.k_2.a;
  }
}
