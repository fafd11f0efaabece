/*
 * Builds the delete confirmation text for the all-photos list and passes it to showDialog along
 * with a DeleteSelectionAction.
 */
package app.library.ui

import androidx.recyclerview.widget.RecyclerView
import app.gallery.library.adapter.AllPhotosAdapter
import com.belnerio.gallerypro.R

class DeleteDialogAction(private val allPhotosFragment: AllPhotosFragment) : () -> Unit {
    override fun invoke() {
        // The single-item wording is the default and is also used when nothing is selected.
        var message: String = allPhotosFragment.getString(R.string.delete_single_photo_description)
        var title: String = allPhotosFragment.getString(R.string.delete)

        val selectedIndices = (allPhotosFragment.view?.findViewById<RecyclerView>(R.id.rv_library_all_photos)!!
            .adapter as AllPhotosAdapter).selectedPositions

        if (selectedIndices.size > 1) {
            message = allPhotosFragment.getString(R.string.delete_multiple_photo_description)
            // The title includes the selection count, so with 3 selected items delete_items is
            // formatted with 3.
            title = allPhotosFragment.getString(R.string.delete_items, selectedIndices.size)
        }

        allPhotosFragment.showDialog(message, title, DeleteSelectionAction(allPhotosFragment))
    }
}
