package app.albums.tab;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;

/**
 * Records a breadcrumb, then opens the VIDEOS view under the localized videos title.
 */
public final class VideosFolderAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
    public final AlbumsTabFragment owner;

    public VideosFolderAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public j.k_2 invoke() {
        Sentry.addBreadcrumb("Click on Show Videos folder");
        AlbumsTabFragment.openAlbumsPhotosWithDefaults(this.owner, AlbumsTabType.VIDEOS, null, this.owner.getResources().getString(R.string.videos), null, 10);
        return j.k_2.a;
    }
}
