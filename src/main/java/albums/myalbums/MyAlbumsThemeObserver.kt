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
     * Lookups use requireView(), which throws once the fragment's view is gone, so values must
     * only arrive while that view exists.
     */
    override fun onChanged(t: Boolean) {
        if (t) {
            ViewUtils.show(albumsFragment.requireView().findViewById<View>(R.id.my_albums_container))

            // Throws if rv_albums_all has no adapter or has one that is not AlbumsAdapter.
            val albumsAdapter = albumsFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter as AlbumsAdapter
            albumsAdapter.darkTheme = true
            // darkTheme changes how every row binds, so all rows are rebound. Without this, rows
            // already on screen would keep their old state.
            albumsAdapter.notifyDataSetChanged()

            ViewUtils.showSeparator(albumsFragment.requireView().findViewById<View>(R.id.separate_line) as View)

            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.tv_my_albums))

            // The delete-album dialog views are switched in both branches so the dialog matches
            // the current mode.
            ViewUtils.showView(albumsFragment.requireView().findViewById<View>(R.id.cl_content_view_dialog_delete_album))
            ViewUtils.showView(albumsFragment.requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_album))

            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.tv_title_dialog_delete_album))
            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.tv_des_dialog_delete_album))

            ViewUtils.showSeparator(albumsFragment.requireView().findViewById<View>(R.id.separate_line_dialog_delete_album) as View)

            albumsFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit_dark)
            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setDarkTextStyle(albumsFragment.requireView().findViewById(R.id.et_add_album))
            albumsFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text_dark)
        } else {
            // Each step here undoes its counterpart in the true branch.
            ViewUtils.hide(albumsFragment.requireView().findViewById<View>(R.id.my_albums_container))

            val albumsAdapter = albumsFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter as AlbumsAdapter
            albumsAdapter.darkTheme = false
            albumsAdapter.notifyDataSetChanged()

            ViewUtils.hideSeparator(albumsFragment.requireView().findViewById<View>(R.id.separate_line) as View)

            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.tv_my_albums))

            ViewUtils.hideView(albumsFragment.requireView().findViewById<View>(R.id.cl_content_view_dialog_delete_album))
            ViewUtils.hideView(albumsFragment.requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_album))

            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.tv_title_dialog_delete_album))
            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.tv_des_dialog_delete_album))

            ViewUtils.hideSeparator(albumsFragment.requireView().findViewById<View>(R.id.separate_line_dialog_delete_album) as View)

            albumsFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit)
            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setLightTextStyle(albumsFragment.requireView().findViewById(R.id.et_add_album))
            albumsFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                albumsFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text)
        }
    }
}
