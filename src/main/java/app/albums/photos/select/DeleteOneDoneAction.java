package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class DeleteOneDoneAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public DeleteOneDoneAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * Passed by DeleteOneAction as the success callback. The body is the same as
   * PermanentDeleteOneDoneAction.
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
