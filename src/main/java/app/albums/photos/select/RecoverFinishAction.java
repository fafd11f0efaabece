package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述: Recover 处理结束操作
 */
public final class RecoverFinishAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public RecoverFinishAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * RecoverSelectedAction passes this as the callback of deleteMediaDataPermanently. It clears the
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
