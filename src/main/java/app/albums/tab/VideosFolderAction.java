/*
 * Click callback that records a Sentry breadcrumb and opens the videos view through the owner's
 * openAlbumPhotos. The view is titled with the videos string resource, and no album id or cover
 * path is passed.
 */
package app.albums.tab;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;
import kotlin.Unit;

public final class VideosFolderAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public VideosFolderAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Show Videos folder");
        this.owner.openAlbumPhotos(AlbumsTabType.VIDEOS, null, this.owner.getResources().getString(R.string.videos), null);
        return Unit.INSTANCE;
    }
}
