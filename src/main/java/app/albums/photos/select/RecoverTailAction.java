package app.albums.photos.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecoverTailAction extends Lambda implements Function0<Unit> {
  public final PhotosFragment host;

  public RecoverTailAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  /**
   * The body is the same as RecoverFinishAction: hide loading, reset the selection, then show
   * loading.
   */
  @Override
  public Unit invoke() {
    host.hideLoading();
    host.resetSelection();
    g.a.b.a.a.U(m.a.a.c.b());
    host.showLoading();
    return Unit.INSTANCE;
  }
}
