/*
 * Toggles selection mode on the photos screen from the bt_select_photos button. Entering the mode
 * swaps the header controls for cancel and select-all, shows the bottom action bar, hides the
 * activity's bottom bar, picks the action set by tab type and tells the PhotoGridAdapter whether
 * to hide its last item. Leaving the mode is handed entirely to the fragment's resetSelection. The
 * selected state of bt_select_photos set here is what PhotoClickHandler reads to choose between
 * toggling an item and opening it.
 */
package app.albums.photos.select

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gallery.aspectratio.makeGone
import gallery.aspectratio.makeInvisible
import gallery.aspectratio.makeVisible
import app.util.path.AlbumsTabType
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity

class SelectButtonClickListener(private val fragment: PhotosFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        fragment.run {
            // This runs on every click, before the toggle, whichever way the mode is switching.
            updateBottomButtons()
            requireView().findViewById<LinearLayout>(R.id.bt_select_photos).isSelected =
                !requireView().findViewById<LinearLayout>(R.id.bt_select_photos).isSelected
            if (requireView().findViewById<LinearLayout>(R.id.bt_select_photos).isSelected) {
                requireView().findViewById<View>(R.id.bt_menu_photos).makeGone()
                requireView().findViewById<TextView>(R.id.tv_select_photos).text = resources.getString(R.string.cancel)
                requireView().findViewById<View>(R.id.bt_select_all_photos).makeVisible()
                requireView().findViewById<View>(R.id.iv_back_photos).makeInvisible()
                requireView().findViewById<View>(R.id.tv_title_photos).makeInvisible()
                requireView().findViewById<View>(R.id.bt_back_photos).makeGone()
                requireView().findViewById<View>(R.id.rl_bottom_view_photos).makeVisible()
                val mainActivity = activity as MainActivity
                mainActivity.hideBottomBar()
                // Recently deleted shows the delete and recover views and hides share and trash;
                // every other tab does the reverse.
                if (albumsTabType == AlbumsTabType.RECENTLY_DELETED) {
                    requireView().findViewById<View>(R.id.tv_delete_photos_bottom_view).makeVisible()
                    requireView().findViewById<View>(R.id.tv_recover_photos_bottom_view).makeVisible()
                    requireView().findViewById<View>(R.id.bt_share_photos).makeGone()
                    requireView().findViewById<View>(R.id.bt_trash_photos).makeGone()
                    requireView().findViewById<View>(R.id.tv_share_photos_bottom_view).makeGone()
                    requireView().findViewById<View>(R.id.tv_trash_photos_bottom_view).makeGone()
                } else {
                    requireView().findViewById<View>(R.id.tv_delete_photos_bottom_view).makeGone()
                    requireView().findViewById<View>(R.id.tv_recover_photos_bottom_view).makeGone()
                    requireView().findViewById<View>(R.id.bt_share_photos).makeVisible()
                    requireView().findViewById<View>(R.id.bt_trash_photos).makeVisible()
                    requireView().findViewById<View>(R.id.tv_share_photos_bottom_view).makeVisible()
                    requireView().findViewById<View>(R.id.tv_trash_photos_bottom_view).makeVisible()
                }
                // Only the album tab above one column has the trailing add entry, so spanCount 3
                // gives setHideLastItem(true) and spanCount 1 gives false; every other tab passes
                // false.
                when (albumsTabType) {
                    AlbumsTabType.ALBUM -> {
                        (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).setHideLastItem(
                            spanCount != 1
                        )
                    }
                    else -> {
                        (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).setHideLastItem(
                            false
                        )
                    }
                }
            } else {
                // Cancelling hands every undo step to resetSelection.
                resetSelection()
            }
        }
    }
}
