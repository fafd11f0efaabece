package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteManyFailedAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public DeleteManyFailedAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * The body is the same as DeleteOneFailedAction: it shows the error layout, then loading.
   */
  @Override
  public Unit invoke() {
    host.showErrorLayout();
    host.showLoading();
    return Unit.INSTANCE;
  }
}
