package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

/**
 * Ends the permanent delete of one photo.
 */
public final class PermanentDeleteOneDoneAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public PermanentDeleteOneDoneAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * PermanentDeleteOneAction passes this as the callback of deleteMediaDataPermanently. It clears the
   * selection and loading state.
   */
  @Override
  public Unit invoke() {
    host.hideLoading();
    host.resetSelection();
    common.helpers.ViewLookup.notifyBus(EventBus.getDefault());
    host.showLoading();
    return Unit.INSTANCE;
  }
}
