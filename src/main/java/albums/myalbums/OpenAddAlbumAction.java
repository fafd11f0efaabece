/*
 * Zero-argument callback that calls the fragment's openAddAlbum, so that step can be passed
 * wherever a Kotlin Function0 is expected.
 */
package albums.myalbums;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAddAlbumAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public OpenAddAlbumAction(MyAlbumsFragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke()
  {
    fragment.openAddAlbum();
    return Unit.INSTANCE;
  }
}
