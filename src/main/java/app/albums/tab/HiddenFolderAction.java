package app.albums.tab;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;

/**
 * Records a breadcrumb, then opens the HIDDEN_ITEMS view under the localized hidden title.
 */
public final class HiddenFolderAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
    public final AlbumsTabFragment owner;

    public HiddenFolderAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public j.k_2 invoke() {
        Sentry.addBreadcrumb("Click on Show Hidden folder");
        AlbumsTabFragment.openAlbumsPhotosWithDefaults(this.owner, AlbumsTabType.HIDDEN_ITEMS, null, this.owner.getResources().getString(R.string.hidden), null, 10);
        return j.k_2.a;
    }
}
