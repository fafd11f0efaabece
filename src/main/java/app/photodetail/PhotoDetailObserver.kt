/*
 * Receives each new media list for the detail screen and rebuilds the fragment's three lists.
 * mediaList and subMediaList become plain copies, and mediaListMain gets a spacer between
 * neighbours for the pager. It then refreshes both adapters. Depending on the transition and ad
 * flags, it also restores the current position and the selected thumbnail.
 */
package app.photodetail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.media.model.MediaData
import com.belnerio.gallerypro.main.MainActivity
import kotlinx.android.synthetic.main.fragment_photo_detail.*

class PhotoDetailObserver(private val fragment: PhotoDetailFragment) : Observer<ArrayList<MediaData>?> {

    override fun onChanged(list: ArrayList<MediaData>?) {
        with(fragment) {
            // A null or empty list closes the screen only when no transition is in progress; while
            // a transition runs, it is ignored.
            if (list.isNullOrEmpty() && !transitionEnabled) {
                (activity as MainActivity).hideDetailFragment()
            } else if (!list.isNullOrEmpty()) {
                mediaList.clear()
                mediaList.addAll(list)
                subMediaList.clear()
                subMediaList.addAll(mediaList)

                mediaListMain.clear()
                // every media item except the last one is followed by an empty spacer item
                mediaList.forEachIndexed { index, media ->
                    mediaListMain.add(media)
                    // For [A, B, C] this builds [A, spacer, B, spacer, C], so media sit at even
                    // indices and mediaListMain holds 2n - 1 entries.
                    if (index != mediaList.lastIndex) {
                        mediaListMain.add(MediaData())
                    }
                }

                rv_photo_detail.adapter?.notifyDataSetChanged()
                rv_sub_photo_detail.adapter?.notifyDataSetChanged()
                // After a transition, the pager and strip jump to currentMedia, found by equality
                // in each list. ResetFlagRunnable is then posted on the main looper to run one
                // second later.
                if (transitionEnabled) {
                    currentVisiblePosition = mediaListMain.indexOf(currentMedia)
                    rv_photo_detail.scrollToPosition(currentVisiblePosition)
                    rv_sub_photo_detail.scrollToPosition(subMediaList.indexOf(currentMedia))
                    updateDateTime()
                    Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this), 1000)
                }

                // Clamps a position left over from a longer list: position 7 with five entries
                // becomes 4.
                if (currentVisiblePosition >= mediaListMain.size) {
                    currentVisiblePosition = mediaListMain.size - 1
                }
                // When the ad flag is set, currentMedia is re-read from the clamped position and
                // the matching thumbnail is selected through the halved index. The flag is then
                // cleared so later updates skip this step.
                if (adShown) {
                    if (currentVisiblePosition != -1) {
                        if (currentVisiblePosition == mediaListMain.size + 1) {
                            currentVisiblePosition = mediaListMain.size - 1
                            currentMedia = mediaListMain[currentVisiblePosition]
                        } else {
                            currentMedia = mediaListMain[currentVisiblePosition]
                        }
                    }
                    selectSubPhoto(currentVisiblePosition / 2)
                    adShown = false
                }
            }
        }
    }
}
