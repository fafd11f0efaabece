/*
 * Zero-argument callback that closes the delete-album dialog by passing its fragment to the static
 * MyAlbumsFragment.hideDeleteAlbumDialog.
 */
package albums.myalbums;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAlbumDialogAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public DismissAlbumDialogAction(MyAlbumsFragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke()
  {
    MyAlbumsFragment.hideDeleteAlbumDialog(fragment);
    return Unit.INSTANCE;
  }
}
