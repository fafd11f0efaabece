/*
 * Handles a click on an album in the picker. It flags the owning fragment for a UI update, records
 * the clicked album, and asks MainViewModel to load that album's media. The id "Recents" is loaded
 * as the recent tab type with no album id; any other album is loaded by its own id.
 */
package app.albums.addphotos;

import app.main.MainViewModel;
import app.media.model.Album;
import app.util.path.AlbumsTabType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumClickHandler extends Lambda<kotlin.Unit> implements Function2<Album, Integer, Unit> {
  public final AddPhotosToAlbumFragment owner;

  public AlbumClickHandler(AddPhotosToAlbumFragment owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public Unit invoke(Album album, Integer position) {
    // Only unboxes the position, which is otherwise unused; a null Integer throws here before the
    // album is checked.
    position.intValue();

    Intrinsics.checkNotNullParameter(album, "album");
    this.owner.needsUiUpdate = true;
    this.owner.album = album;
    if (Intrinsics.areEqual(album.id, "Recents")) {
      MainViewModel mainViewModel = this.owner.getMainViewModel();
      mainViewModel.getMediaDataByAlbum(AlbumsTabType.ALBUM_RECENT, null);
    } else {
      MainViewModel mainViewModel = this.owner.getMainViewModel();
      mainViewModel.getMediaDataByAlbum(AlbumsTabType.ALBUM, album.id);
    }

    return Unit.INSTANCE;
  }
}
