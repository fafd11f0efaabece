/*
 * Completion callback for moving photos into an existing album. It passes the default EventBus to
 * ViewLookup.notifyBus, then closes the picker and shows loading in the owning fragment.
 */
package app.albums.addphotos;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AlbumRefreshAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public AlbumRefreshAction(AddPhotosToAlbumFragment owner) {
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
