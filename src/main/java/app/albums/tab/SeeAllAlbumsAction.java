/*
 * Click callback for See all. It records a Sentry breadcrumb, then replaces the current tab
 * content with a new MyAlbumsFragment under the name albums_all_album.
 */
package app.albums.tab;

import app.ui.base.TabFragment;
import albums.myalbums.MyAlbumsFragment;

import io.sentry.Sentry;
import kotlin.Unit;

public final class SeeAllAlbumsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public SeeAllAlbumsAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on See all");
        // The owner is used through its TabFragment type, which is where replaceTabFragment is
        // called.
        final TabFragment fragment = this.owner;
        fragment.replaceTabFragment(new MyAlbumsFragment(), "albums_all_album");
        return Unit.INSTANCE;
    }
}
