package app.albums.tab;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;

/**
 * Records a breadcrumb, then opens the PHOTOS view under the localized photos title.
 */
public final class PhotosFolderAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
    public final AlbumsTabFragment owner;

    public PhotosFolderAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public j.k_2 invoke() {
        Sentry.addBreadcrumb("Click on Show Photos folder");
        AlbumsTabFragment.openAlbumsPhotosWithDefaults(this.owner, AlbumsTabType.PHOTOS, null, this.owner.getResources().getString(R.string.photos), null, 10);
        return j.k_2.a;
    }
}
