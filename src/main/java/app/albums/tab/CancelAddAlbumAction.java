package app.albums.tab;

import io.sentry.Sentry;

/**
 * Records a breadcrumb and hides the add-album dialog.
 */
public final class CancelAddAlbumAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
    public final AlbumsTabFragment owner;

    public CancelAddAlbumAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public j.k_2 invoke() {
        Sentry.addBreadcrumb("Click on Cancel add album");
        AlbumsTabFragment.hideAddAlbumDialog(this.owner);
        return j.k_2.a;
    }
}
