package app.albums.photos.select;

import common.helpers.ViewLookup;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

public final class RecoverFinishedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public RecoverFinishedAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // Passed by RecoverConfirmAction as its callback; takes down that loading view, clears the
    // selection, then posts a refresh.
    this.fragment.hideLoading();
    this.fragment.resetSelection();
    ViewLookup.notifyBus(EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
