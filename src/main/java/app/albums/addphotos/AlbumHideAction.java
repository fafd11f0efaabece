package app.albums.addphotos;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumHideAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public AlbumHideAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  /**
   * Only hides the album photos, with no reload and no loading change.
   */
  @Override
  public Unit invoke() {
    this.owner.hideAlbumPhotos();
    return Unit.INSTANCE;
  }
}
