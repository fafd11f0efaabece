package app.albums.photos.select;

import common.helpers.ViewLookup;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

public final class RefreshPhotosAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public RefreshPhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // Passed by ReloadPhotosAction as its callback; takes down that loading view, clears the
    // selection, then posts a refresh.
    this.fragment.hideLoading();
    this.fragment.resetSelection();
    ViewLookup.notifyBus(EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
