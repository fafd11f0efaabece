package app.albums.tab;

import app.ui.base.TabFragment;
import albums.myalbums.MyAlbumsFragment;

import io.sentry.Sentry;

/**
 * Records a breadcrumb, then replaces this tab with MyAlbumsFragment under the tag
 * "albums_all_album".
 */
public final class SeeAllAlbumsAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
    public final AlbumsTabFragment owner;

    public SeeAllAlbumsAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public j.k_2 invoke() {
        Sentry.addBreadcrumb("Click on See all");
        final TabFragment fragment = this.owner;
        int defaultTabIndex = AlbumsTabFragment.DEFAULT_TAB_INDEX;
        fragment.replaceTabFragment(new MyAlbumsFragment(), "albums_all_album");
        return j.k_2.a;
    }
}
