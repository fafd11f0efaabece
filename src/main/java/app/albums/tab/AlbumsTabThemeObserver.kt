package app.albums.tab

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R
import app.util.view.ViewUtils

/**
 * Applies or reverts one visual mode on the albums tab whenever the observed Boolean changes. True
 * selects the dark drawables and text styles; false selects the light ones.
 */
class AlbumsTabThemeObserver(val tabFragment : AlbumsTabFragment) : Observer<Boolean> {
    /**
     * Every lookup goes through requireView(), which throws when the fragment has no view, so this
     * observer must only receive values while that view exists.
     */
    override fun onChanged(t: Boolean) {
        // The two branches mirror each other view for view. A view restyled in one branch must be
        // reset in the other, or it keeps the previous mode's look.
        if (t) {
            ViewUtils.show(tabFragment.requireView().findViewById(R.id.fr_album_container))
            ViewUtils.showAnimated(tabFragment.requireView().findViewById(R.id.ln_top_view))

            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.tv_albums_title))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.tv_my_albums))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.tv_media_types))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.tv_utilities))

            ViewUtils.showSeparator( tabFragment.requireView().findViewById(R.id.separate_line_4))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.tv_albums))
            ViewUtils.showSeparator(tabFragment.requireView().findViewById(R.id.separate_line))
            ViewUtils.showSeparator(tabFragment.requireView().findViewById(R.id.separate_line_1))
            ViewUtils.showSeparator(tabFragment.requireView().findViewById(R.id.separate_line_2))
            ViewUtils.showSeparator(tabFragment.requireView().findViewById(R.id.separate_line_5))
            ViewUtils.showSeparator( tabFragment.requireView().findViewById(R.id.separate_line_3))
            val albumsList = tabFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums)
            // The cast throws if rv_albums has no adapter or has an adapter that is not
            // AlbumsAdapter.
            val albumsAdapter = (albumsList.adapter as AlbumsAdapter)
            albumsAdapter.darkTheme = true
            // Changing darkTheme affects how every row binds, so the whole list is rebound. Without
            // this, rows already on screen keep the old layout.
            albumsAdapter.notifyDataSetChanged()

            // The add-album container and its text field are restyled together with the list so
            // that they match the current mode.
            tabFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit_dark)
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setDarkTextStyle(tabFragment.requireView().findViewById(R.id.et_add_album))
            tabFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text_dark)


        } else {
            // Each step below undoes its counterpart in the true branch, including setting darkTheme
            // back to false.
            ViewUtils.hide(tabFragment.requireView().findViewById(R.id.fr_album_container))
            ViewUtils.hideAnimated(tabFragment.requireView().findViewById(R.id.ln_top_view))

            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.tv_albums_title))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.tv_my_albums))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.tv_media_types))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.tv_utilities))

            ViewUtils.hideSeparator( tabFragment.requireView().findViewById(R.id.separate_line_4))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.tv_albums))
            ViewUtils.hideSeparator(tabFragment.requireView().findViewById(R.id.separate_line))
            ViewUtils.hideSeparator(tabFragment.requireView().findViewById(R.id.separate_line_1))
            ViewUtils.hideSeparator(tabFragment.requireView().findViewById(R.id.separate_line_2))
            ViewUtils.hideSeparator(tabFragment.requireView().findViewById(R.id.separate_line_5))
            ViewUtils.hideSeparator( tabFragment.requireView().findViewById(R.id.separate_line_3))
            val albumsList = tabFragment.requireView().findViewById<RecyclerView>(R.id.rv_albums)
            val albumsAdapter = (albumsList.adapter as AlbumsAdapter)
            albumsAdapter.darkTheme = false
            albumsAdapter.notifyDataSetChanged()

            tabFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_album_add_container).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_quit)
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.dialog_title))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.dialog_description))
            ViewUtils.setLightTextStyle(tabFragment.requireView().findViewById(R.id.et_add_album))
            tabFragment.requireView().findViewById<EditText>(R.id.et_add_album).background =
                tabFragment.requireContext().getDrawable(R.drawable.custom_background_dialog_edit_text)
        }
    }
}
