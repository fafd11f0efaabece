package app.albums.addphotos;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosePickerAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public ClosePickerAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  /**
   * Closes the picker, with no loading change.
   */
  @Override
  public Unit invoke() {
    // An album opened in the picker loaded into the shared albumMedia, so the screens below reload.
    if (this.owner.album != null) common.helpers.ViewLookup.notifyBus(org.greenrobot.eventbus.EventBus.getDefault());
    this.owner.closePicker();
    return Unit.INSTANCE;
  }
}
