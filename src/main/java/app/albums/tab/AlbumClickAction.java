/*
 * Zero-argument click callback bound to one album row. It forwards the album and the position
 * captured at bind time to the adapter's onItemClick.
 */
package app.albums.tab;

import app.media.model.Album;
import kotlin.Unit;

public final class AlbumClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsAdapter adapter;
    public final Album album;
    public final int position;

    public AlbumClickAction(final AlbumsAdapter adapter, final Album album, final int position) {
        super(0);
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // onItemClick is read at click time, so replacing the adapter's handler also affects rows
        // that are already bound.
        this.adapter.onItemClick.invoke(this.album, this.position);
        return Unit.INSTANCE;
    }
}
