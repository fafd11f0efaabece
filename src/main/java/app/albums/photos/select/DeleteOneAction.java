/*
 * Requests a delete of the host fragment's selectedPhotos through MainViewModel, after
 * refreshMain, and binds both outcome callbacks to the same fragment.
 */
package app.albums.photos.select;

import app.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteOneAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public DeleteOneAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * Uses deleteMediaData rather than deleteMediaDataPermanently. It takes separate success and
   * failure callbacks.
   */
  @Override
  public Unit invoke() {
    host.refreshMain();
    MainViewModel mainViewModel = host.getMainViewModel();
    // The fragment's own selectedPhotos field is passed, and DeleteOneDoneAction later calls
    // resetSelection on that same host.
    mainViewModel.deleteMediaData(host.selectedPhotos, new DeleteOneDoneAction(host), new DeleteOneFailedAction(host));
    return Unit.INSTANCE;
  }
}
