/*
 * Opens the library tab in the host MainActivity, focused on the tapped media. The index argument
 * is ignored.
 */
package app.foryou.ui

import app.media.model.MediaData
import com.belnerio.gallerypro.main.MainActivity

class MediaOpenAction(private val fragment: ForYouFragment) : (MediaData, Int) -> Unit {
    override fun invoke(media: MediaData, index: Int) {
        val mainActivity = fragment.getActivity() as MainActivity
        mainActivity.showLibraryTab(true, mediaData = media)
    }
}
