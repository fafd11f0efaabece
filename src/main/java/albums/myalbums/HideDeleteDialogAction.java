/*
 * Zero-argument callback that hands its fragment to MyAlbumsFragment.hideDeleteAlbumDialog, the
 * same step DismissAlbumDialogAction takes.
 */
package albums.myalbums;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDeleteDialogAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public HideDeleteDialogAction(MyAlbumsFragment fragment)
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
