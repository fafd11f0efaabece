package app.albums.photos.select;
import kotlin.Unit;

public final class ObservePhotosAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public ObservePhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // The loading view goes up before the delete call, so it covers the whole operation.
    this.fragment.showLoading();
    this.fragment.getMainViewModel().deleteMediaData(this.fragment.selectedPhotos, new RecoverTailAction(this.fragment), new ErrorRecoveryAction(this.fragment));
    return Unit.INSTANCE;
  }
}
