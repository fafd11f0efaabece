package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteOneFailedAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public DeleteOneFailedAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * Passed by DeleteOneAction as the failure callback. It shows the error layout instead of
   * resetting the selection.
   */
  @Override
  public Unit invoke() {
    host.showErrorLayout();
    host.showLoading();
    return Unit.INSTANCE;
  }
}
