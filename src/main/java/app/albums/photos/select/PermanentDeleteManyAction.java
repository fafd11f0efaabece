/*
 * Runs refreshMain on the host fragment, then hands its selectedPhotos to MainViewModel for
 * permanent deletion, with a completion callback bound to the same fragment.
 */
package app.albums.photos.select;

import app.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermanentDeleteManyAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public PermanentDeleteManyAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * The same flow as PermanentDeleteOneAction, with PermanentDeleteManyDoneAction as the callback of the
   * permanent delete.
   */
  @Override
  public Unit invoke() {
    host.refreshMain();
    MainViewModel mainViewModel = host.getMainViewModel();
    // This call takes one callback, with no separate failure callback such as DeleteManyAction
    // passes to deleteMediaData.
    mainViewModel.deleteMediaDataPermanently(host.selectedPhotos, new PermanentDeleteManyDoneAction(host));
    return Unit.INSTANCE;
  }
}
