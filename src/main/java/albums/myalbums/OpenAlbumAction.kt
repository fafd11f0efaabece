/*
 * Handles a click on a My Albums entry. It does nothing in edit mode, for the "ads" entry or for a
 * null or empty display name. Otherwise it resolves the cover URI to a path and has the parent
 * AlbumsTabFragment open the album's photos.
 */
package albums.myalbums

import android.widget.TextView
import app.albums.tab.AlbumsTabFragment
import app.media.model.Album
import app.util.path.AlbumsTabType
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R

class OpenAlbumAction(val albumsFragment: MyAlbumsFragment) : (Album, Int) -> Unit {
    override fun invoke(album: Album, position: Int) {
        // Clicks are ignored while the album list is in edit mode
        if (albumsFragment.requireView().findViewById<TextView>(R.id.tv_edit_album_all).isSelected) {
            return
        }
        if (album.displayName == "ads") return
        //Open album
        if (album.displayName == null || album.displayName!!.isEmpty()) return

        val context= CustomApplication.getAppContext()
        // coverUri is asserted non-null, so an album that reaches this point without a cover
        // throws NullPointerException.
        val path = UriPathResolver.getPathFromUri(context, album.coverUri!!)

        // This throws if this fragment's parent is null or is not an AlbumsTabFragment.
        val fragmentAlbums =
            albumsFragment.parentFragment as AlbumsTabFragment
        // An id of "Recents" opens as ALBUM_RECENT, and any other id opens as ALBUM. displayName!!
        // cannot fail here because it was checked above.
        fragmentAlbums.openAlbumPhotos(
            if (album.id == "Recents") AlbumsTabType.ALBUM_RECENT else AlbumsTabType.ALBUM,
            album.id,
            album.displayName!!,
            path
        )
    }
}
