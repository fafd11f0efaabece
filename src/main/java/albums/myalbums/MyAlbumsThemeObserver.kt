/*
 * Switches the My Albums fragment's views between a dark and a light look each time the observed
 * Boolean changes, with true for dark and false for light. Every view is looked up afresh through
 * requireView(), which throws IllegalStateException when the fragment has no view, so values must
 * only arrive while that view exists. It restyles the screen's container, title and separator, and
 * also the delete-album and add-album dialog views found in the same hierarchy. It sets the
 * AlbumsAdapter's darkTheme flag before rebinding the list, so the rows follow the same theme.
 */
package albums.myalbums

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R
import app.util.view.ViewUtils

/**
 * Follows the albums-tab pattern for the My Albums screen. True applies the dark drawables and
 * styles; false reverses those steps.
 */
class MyAlbumsThemeObserver(val albumsFragment: MyAlbumsFragment) : Observer<Boolean> {
    /**
     * Both branches touch the same views in the same order and differ only in dark versus light
     * helpers and drawables. A view added to one branch needs its counterpart in the other, or it
     * keeps the previous theme.
     */
    override fun onChanged(t: Boolean) {
        if (t) {
            ViewUtils.setDarkBackground(albumsFragment.requireView().findViewById<View>(R.id.my_albums_container))

            // Throws if rv_albums_all has no adapter or has one that is not AlbumsAdapter.
            val albumsAdapter = albumsFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter as AlbumsAdapter
            // The flag is set before notifyDataSetChanged so that the rebind reads the new value.
            albumsAdapter.darkTheme = true
            // darkTheme changes how every row binds, so all rows are rebound. Without this, rows
            // already on screen would keep their old state.
            albumsAdapter.notifyDataSetChanged()

            ViewUtils.setDarkLineColor(albumsFragment.requireView().findViewById<View>(R.id.separate_line) as View)

            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.tv_my_albums))

            // The delete-album dialog's views are found under the fragment's root view, so they
            // must be part of that layout when this runs. They are restyled even while they are
            // not shown.
            ViewUtils.setDarkBackground(albumsFragment.requireView().findViewById<View>(R.id.cl_content_view_dialog_delete_album))
            ViewUtils.setDarkBackground(albumsFragment.requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_album))

            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.tv_title_dialog_delete_album))
            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.tv_des_dialog_delete_album))

            ViewUtils.setDarkLineColor(albumsFragment.requireView().findViewById<View>(R.id.separate_line_dialog_delete_album) as View)

            // The container's background is replaced with a drawable resource rather than
            // recolored by a helper.
            albumsFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit_dark)
            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.dialog_description))
            // et_add_album gets both a dark text color and, on the next statement, its own dark
            // edit-text background.
            ViewUtils.setDarkTextColor(albumsFragment.requireView().findViewById(R.id.et_add_album))
            albumsFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text_dark)
        } else {
            ViewUtils.setLightBackground(albumsFragment.requireView().findViewById<View>(R.id.my_albums_container))

            // This is the same cast as in the dark branch, and it fails the same way if the
            // adapter is missing or of another type. darkTheme is cleared before the rebind.
            val albumsAdapter = albumsFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter as AlbumsAdapter
            albumsAdapter.darkTheme = false
            albumsAdapter.notifyDataSetChanged()

            ViewUtils.setLightLineColor(albumsFragment.requireView().findViewById<View>(R.id.separate_line) as View)

            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.tv_my_albums))

            ViewUtils.setLightBackground(albumsFragment.requireView().findViewById<View>(R.id.cl_content_view_dialog_delete_album))
            ViewUtils.setLightBackground(albumsFragment.requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_album))

            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.tv_title_dialog_delete_album))
            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.tv_des_dialog_delete_album))

            ViewUtils.setLightLineColor(albumsFragment.requireView().findViewById<View>(R.id.separate_line_dialog_delete_album) as View)

            // Restores the non-dark dialog drawable that the dark branch set as this container's
            // background.
            albumsFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit)
            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setLightTextColor(albumsFragment.requireView().findViewById(R.id.et_add_album))
            albumsFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text)
        }
    }
}
