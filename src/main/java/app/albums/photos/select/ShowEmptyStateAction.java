package app.albums.photos.select;

public final class ShowEmptyStateAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public ShowEmptyStateAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    this.fragment.showEmptyState();
    return j.k_2.a;
  }
}
