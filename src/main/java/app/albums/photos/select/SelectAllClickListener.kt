/*
 * Toggles select-all on the photos screen. It flips bt_select_all_photos, then fills
 * selectedPhotos from displayedPhotos or empties it, and finally hands the list to the
 * PhotoGridAdapter and calls updateBottomButtons.
 */
package app.albums.photos.select

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.path.AlbumsTabType
import com.belnerio.gallerypro.R

class SelectAllClickListener(private val fragment: PhotosFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        fragment.run {
            // The state is flipped first, so the check below reads the new state, and a click on
            // an unselected button selects everything.
            requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected =
                !requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected
            if (requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected) {
                requireView().findViewById<TextView>(R.id.tv_select_all_photos).text =
                    resources.getString(R.string.deselect_all)
                // Clearing before addAll keeps earlier picks from appearing twice.
                selectedPhotos.clear()
                selectedPhotos.addAll(displayedPhotos)
                // The album tab's last entry is the "add" cell (refreshPhotos adds it below one
                // column), which is no photo.
                if (albumsTabType == AlbumsTabType.ALBUM && spanCount != 1) {
                    selectedPhotos.removeAt(selectedPhotos.lastIndex)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_select_all_photos).text =
                    resources.getString(R.string.select_all)
                selectedPhotos.clear()
            }
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).setSelectedPhotos(
                selectedPhotos
            )
            // The adapter and bottom buttons are updated after both branches, from the final list.
            updateBottomButtons()
        }
    }
}
