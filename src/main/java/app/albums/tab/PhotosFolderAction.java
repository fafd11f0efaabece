/*
 * Click callback that records a Sentry breadcrumb and opens the photos view through the owner's
 * openAlbumPhotos. The view is titled with the photos string resource, and no album id or cover
 * path is passed.
 */
package app.albums.tab;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;
import kotlin.Unit;

public final class PhotosFolderAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public PhotosFolderAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Show Photos folder");
        this.owner.openAlbumPhotos(AlbumsTabType.PHOTOS, null, this.owner.getResources().getString(R.string.photos), null);
        return Unit.INSTANCE;
    }
}
