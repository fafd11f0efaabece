package app.albums.tab;

import app.media.model.Album;

/**
 * Calls the adapter's onItemClick with the album and position captured when the row was bound.
 */
public final class AlbumClickAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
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
    public j.k_2 invoke() {
        this.adapter.onItemClick.b(this.album, this.position);
        return j.k_2.a;
    }
}
