/*
 * Cancel callback for the add-album dialog. It records a Sentry breadcrumb, then hides the dialog
 * through the owner fragment's static hideAddAlbumDialog.
 */
package app.albums.tab;

import io.sentry.Sentry;
import kotlin.Unit;

public final class CancelAddAlbumAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public CancelAddAlbumAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Cancel add album");
        AlbumsTabFragment.hideAddAlbumDialog(this.owner);
        return Unit.INSTANCE;
    }
}
