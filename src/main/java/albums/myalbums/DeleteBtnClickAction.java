/*
 * Zero-argument click callback holding one album and the position it was bound at; when run, it
 * passes both to whatever onDeleteBtnClick handler the adapter holds at the moment of the tap.
 */
package albums.myalbums;

import app.media.model.Album;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteBtnClickAction extends Lambda<Unit> implements Function0<Unit>
{
  public final AlbumsAdapter adapter;
  public final Album album;
  public final int position;

  public DeleteBtnClickAction(AlbumsAdapter adapter, Album album, int position)
  {
    super(0);
    this.adapter = adapter;
    this.album = album;
    this.position = position;
  }

  @Override
  public Unit invoke()
  {
    adapter.onDeleteBtnClick.invoke(album, position);
    return Unit.INSTANCE;
  }
}
