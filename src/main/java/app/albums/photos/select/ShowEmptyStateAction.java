package app.albums.photos.select;
import kotlin.Unit;

public final class ShowEmptyStateAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public ShowEmptyStateAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    this.fragment.showEmptyState();
    return Unit.INSTANCE;
  }
}
