package app.albums.tab;

import android.content.Context;
import android.net.Uri;

import app.util.path.AlbumsTabType;
import app.util.path.UriPathResolver;
import app.media.model.Album;
import com.belnerio.gallerypro.CustomApplication;

import java.util.Objects;

/**
 * Opens the chosen album's photos. The id "Recents" opens as ALBUM_RECENT and any other id opens
 * as ALBUM.
 */
public final class AlbumSelectedAction extends j.q.c.i_2 implements j.q.b.p<Album, Integer, j.k_2> {
    public final AlbumsTabFragment owner;

    public AlbumSelectedAction(final AlbumsTabFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public j.k_2 b(final Album album, final Integer position) {
        return this.invoke(album, position.intValue());
    }

    public j.k_2 invoke(final Album album, final int position) {
        // Albums with a null or empty id do nothing.
        if (!(album.id == null || album.id.isEmpty())) {
            final Context context = CustomApplication.getAppContext();
            final Uri coverUri = album.coverUri;
            // An album with an id must have a coverUri. A null one throws NullPointerException
            // here.
            Objects.requireNonNull(coverUri);
            final String path = UriPathResolver.getPathFromUri(context, coverUri);
            this.owner.openAlbumsPhotos(Objects.equals(album.id, "Recents") ? AlbumsTabType.ALBUM_RECENT : AlbumsTabType.ALBUM, album.id, album.displayName, path);
        }
        return j.k_2.a;
    }
}
