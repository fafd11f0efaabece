/*
 * Switches the Albums tab between a dark and a light look each time the observed Boolean changes,
 * with true for dark and false for light. Views and drawables are fetched anew through
 * requireView() and requireContext(), which throw IllegalStateException when the fragment has no
 * view or no context, so values must only arrive while the view exists. It restyles the tab's
 * container, top bar, section titles, six separators and the add-album dialog. It sets the
 * darkTheme flag on the AlbumsAdapter behind rv_albums before the list is rebound.
 */
package app.albums.tab

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R
import app.util.view.ViewUtils

/**
 * Keeps only the fragment and reads each view when onChanged runs, so no view reference outlives
 * the view it came from.
 */
class AlbumsTabThemeObserver(val tabFragment : AlbumsTabFragment) : Observer<Boolean> {
    /**
     * Both branches cover the same views in the same order. A view added to one needs its
     * counterpart in the other, or it keeps the previous theme.
     */
    override fun onChanged(t: Boolean) {
        if (t) {
            ViewUtils.setDarkBackground(tabFragment.requireView().findViewById(R.id.fr_album_container))
            ViewUtils.setDarkBackground(tabFragment.requireView().findViewById(R.id.ln_top_view))

            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.tv_albums_title))
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.tv_my_albums))
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.tv_media_types))
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.tv_utilities))

            // Six separator lines are recolored here, with tv_albums set in between. A separator
            // added to the layout needs a call here and in the light branch.
            ViewUtils.setDarkLineColor( tabFragment.requireView().findViewById(R.id.separate_line_4))
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.tv_albums))
            ViewUtils.setDarkLineColor(tabFragment.requireView().findViewById(R.id.separate_line))
            ViewUtils.setDarkLineColor(tabFragment.requireView().findViewById(R.id.separate_line_1))
            ViewUtils.setDarkLineColor(tabFragment.requireView().findViewById(R.id.separate_line_2))
            ViewUtils.setDarkLineColor(tabFragment.requireView().findViewById(R.id.separate_line_5))
            ViewUtils.setDarkLineColor( tabFragment.requireView().findViewById(R.id.separate_line_3))
            // The cast throws if rv_albums has no adapter or has one that is not AlbumsAdapter.
            // darkTheme is set before the rebind below so that the rebinding rows read the new
            // value.
            val albumsList = tabFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums)
            val albumsAdapter = (albumsList.adapter as AlbumsAdapter)
            albumsAdapter.darkTheme = true
            // Changing darkTheme affects how every row binds, so the whole list is rebound. Without
            // this, rows already on screen keep the old layout.
            albumsAdapter.notifyDataSetChanged()

            // The add-album dialog's container is found under the tab's root view, so it must be
            // in this layout. Its background is replaced by a drawable resource rather than
            // recolored.
            tabFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit_dark)
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.dialog_description))
            // et_add_album gets both the dark text color and, on the next statement, its own dark
            // edit-text background.
            ViewUtils.setDarkTextColor(tabFragment.requireView().findViewById(R.id.et_add_album))
            tabFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text_dark)


        } else {
            // Each step below undoes its counterpart in the true branch, including setting darkTheme
            // back to false.
            ViewUtils.setLightBackground(tabFragment.requireView().findViewById(R.id.fr_album_container))
            ViewUtils.setLightBackground(tabFragment.requireView().findViewById(R.id.ln_top_view))

            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.tv_albums_title))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.tv_my_albums))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.tv_media_types))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.tv_utilities))

            ViewUtils.setLightLineColor( tabFragment.requireView().findViewById(R.id.separate_line_4))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.tv_albums))
            ViewUtils.setLightLineColor(tabFragment.requireView().findViewById(R.id.separate_line))
            ViewUtils.setLightLineColor(tabFragment.requireView().findViewById(R.id.separate_line_1))
            ViewUtils.setLightLineColor(tabFragment.requireView().findViewById(R.id.separate_line_2))
            ViewUtils.setLightLineColor(tabFragment.requireView().findViewById(R.id.separate_line_5))
            ViewUtils.setLightLineColor( tabFragment.requireView().findViewById(R.id.separate_line_3))
            // This fails the same way as the dark branch's cast. darkTheme is cleared before the
            // rebind so the rows bind with the light look.
            val albumsList = tabFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums)
            val albumsAdapter = (albumsList.adapter as AlbumsAdapter)
            albumsAdapter.darkTheme = false
            albumsAdapter.notifyDataSetChanged()

            tabFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit)
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setLightTextColor(tabFragment.requireView().findViewById(R.id.et_add_album))
            // Restores the non-dark edit-text background that the dark branch replaced.
            tabFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text)
        }
    }
}
