/*
 * Handles a tap on an album. It resolves the cover's file path and asks the owner to open that
 * album's photos. The id "Recents" gets the recent-album tab type, and any other id gets the
 * ordinary album type. Albums with a null or empty id are ignored and nothing opens.
 */
package app.albums.tab;

import android.content.Context;
import android.net.Uri;

import app.util.path.AlbumsTabType;
import app.util.path.UriPathResolver;
import app.media.model.Album;
import com.belnerio.gallerypro.CustomApplication;

import java.util.Objects;
import kotlin.Unit;

public final class AlbumSelectedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Album, Integer, Unit> {
    public final AlbumsTabFragment owner;

    public AlbumSelectedAction(final AlbumsTabFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Unit invoke(final Album album, final Integer position) {
        // The boxed overload required by Function2 unboxes the position and delegates to the int
        // version below.
        return this.invoke(album, position.intValue());
    }

    public Unit invoke(final Album album, final int position) {
        if (!(album.id == null || album.id.isEmpty())) {
            final Context context = CustomApplication.getAppContext();
            final Uri coverUri = album.coverUri;
            // Any album with a non-empty id must have a cover URI, or requireNonNull throws
            // NullPointerException here.
            Objects.requireNonNull(coverUri);
            final String path = UriPathResolver.getPathFromUri(context, coverUri);
            this.owner.openAlbumPhotos(Objects.equals(album.id, "Recents") ? AlbumsTabType.ALBUM_RECENT : AlbumsTabType.ALBUM, album.id, album.displayName, path);
        }
        return Unit.INSTANCE;
    }
}
