/*
 * An album click callback with no effect. It still unboxes the position and checks the album, so a
 * null for either throws. It holds no state, so one shared INSTANCE serves every use.
 */
package app.albums.addphotos;

import app.media.model.Album;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopAlbumClickHandler extends Lambda<kotlin.Unit> implements Function2<Album, Integer, Unit> {
  public static final NoopAlbumClickHandler INSTANCE = new NoopAlbumClickHandler();

  public NoopAlbumClickHandler() {
    super(2);
  }

  @Override
  public Unit invoke(Album album, Integer position) {
    position.intValue();

    Intrinsics.checkNotNullParameter(album, "album");
    return Unit.INSTANCE;
  }
}
