/*
 * Completion callback for moving photos into a new album. Its steps match AlbumRefreshAction:
 * notify through the default EventBus, close the picker, then show loading.
 */
package app.albums.addphotos;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AlbumReloadAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public AlbumReloadAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Unit invoke() {
    common.helpers.ViewLookup.notifyBus(EventBus.getDefault());
    this.owner.closePicker();
    this.owner.showLoading();
    return Unit.INSTANCE;
  }
}
