/*
 * Opens a tapped photo's detail view, or shows an interstitial ad instead when one is ready, while
 * a gesture-blocking view briefly covers the list.
 */
package app.library.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import app.media.model.MediaData
import app.util.path.AlbumsTabType
import gallery.aspectratio.show

class MediaSelectedAction(private val allPhotosFragment: AllPhotosFragment) : (MediaData) -> Unit {
    override fun invoke(media: MediaData) {
        // Stored before branching, so the media is recorded on both the ad path and the direct
        // path.
        allPhotosFragment.pendingMedia = media

        allPhotosFragment.view!!.findViewById<View>(R.id.v_block_gesture).show()

        val customApplication = allPhotosFragment.requireActivity().application as CustomApplication
        val mainActivity = allPhotosFragment.requireActivity() as MainActivity

        if (!customApplication.intersAdReady) {
            mainActivity.openPhotoDetail(media, "", albumsTabType = AlbumsTabType.NONE)
        } else {
            val interstitialAds = mainActivity.interstitialAd

            // Both the ad object and its ready state are required; otherwise the detail view opens
            // directly.
            if (interstitialAds != null && interstitialAds.isReady()) {
                mainActivity.showInterstitialAd(allPhotosFragment)
            } else {
                mainActivity.openPhotoDetail(media, "", albumsTabType = AlbumsTabType.NONE)
            }
        }

        val handler = Handler(Looper.getMainLooper())
        // GestureBlockHider runs on the main looper 500 ms later on every path.
        handler.postDelayed(GestureBlockHider(allPhotosFragment), 500)
    }
}
