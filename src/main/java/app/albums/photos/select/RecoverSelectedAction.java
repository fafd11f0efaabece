package app.albums.photos.select;

import app.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 描述: 执行 Recover
 */
public final class RecoverSelectedAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public RecoverSelectedAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * refreshMain runs before the delete is requested. RecoverFinishAction receives the result of
   * the delete.
   */
  @Override
  public Unit invoke() {
    host.refreshMain();
    MainViewModel mainViewModel = host.getMainViewModel();
    // The fragment's own selectedPhotos list is passed, and RecoverFinishAction later calls
    // resetSelection on it.
    mainViewModel.deleteMediaDataPermanently(host.selectedPhotos, new RecoverFinishAction(host));
    return Unit.INSTANCE;
  }
}
