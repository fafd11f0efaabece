package app.albums.photos.select;

import app.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Permanently deletes the selected photo.
 */
public final class PermanentDeleteOneAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public PermanentDeleteOneAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * refreshMain runs before the delete is requested. PermanentDeleteOneDoneAction receives the result of
   * the delete.
   */
  @Override
  public Unit invoke() {
    host.refreshMain();
    MainViewModel mainViewModel = host.getMainViewModel();
    // The fragment's own selectedPhotos list is passed, and PermanentDeleteOneDoneAction later calls
    // resetSelection on it.
    mainViewModel.deleteMediaDataPermanently(host.selectedPhotos, new PermanentDeleteOneDoneAction(host));
    return Unit.INSTANCE;
  }
}
