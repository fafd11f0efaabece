package app.albums.photos.select;
import kotlin.Unit;

public final class RecoverConfirmAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public RecoverConfirmAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    this.fragment.showLoading();
    // Recovers or unhides the current selection; RecoverFinishedAction, passed as the callback,
    // takes down the loading view and clears the selection.
    this.fragment.getMainViewModel().recoverOrUnhideMediaData(this.fragment.selectedPhotos, new RecoverFinishedAction(this.fragment));
    return Unit.INSTANCE;
  }
}
