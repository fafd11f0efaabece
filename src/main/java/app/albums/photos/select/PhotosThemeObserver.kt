package app.albums.photos.select

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.util.view.setDarkBackground
import app.util.view.setDarkLineColor
import app.util.view.setDarkTextColor
import app.util.view.setLightBackground
import app.util.view.setLightLineColor
import app.util.view.setLightTextColor
import com.belnerio.gallerypro.R

/**
 * Restyles the photos screen when the observed flag changes. True gives the dark
 * styling. False gives the light styling, and the button backgrounds then depend on the
 * scroll position.
 */
class PhotosThemeObserver(private val fragment: PhotosFragment) : Observer<Boolean> {
    /**
     * Both branches restyle the same eight views and the adapter.
     */
    override fun onChanged(it: Boolean) {
        fragment.run {
            // Here it is a non-null Boolean, so this comparison is the same as testing it
            // directly.
            if (it == true) {
                requireView().findViewById<View>(R.id.photos_container).setDarkBackground()
                requireView().findViewById<TextView>(R.id.tv_album_title_photos).setDarkTextColor()
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).let { adapter ->
                    adapter.darkMode = true
                    // Every bound item depends on darkMode, so a full rebind is needed rather than
                    // a ranged notify.
                    adapter.notifyDataSetChanged()
                }
                // In dark mode the three top buttons get the dark background whatever lastPosition
                // is.
                requireView().findViewById<View>(R.id.bt_select_photos).setDarkBackground()
                requireView().findViewById<View>(R.id.bt_menu_photos).setDarkBackground()
                requireView().findViewById<View>(R.id.bt_select_all_photos).setDarkBackground()
                requireView().findViewById<TextView>(R.id.tv_select_photos_bottom_view).setDarkTextColor()
                requireView().findViewById<View>(R.id.rl_bottom_view_photos).setDarkBackground()
                requireView().findViewById<View>(R.id.v_line).setDarkLineColor()
            } else {
                requireView().findViewById<View>(R.id.photos_container).setLightBackground()
                // Past the threshold the title and buttons take their dark-for-light look:
                // lastPosition 31 picks the dark text and dark_for_light drawables, while 30 or
                // less keeps the light text and light_for_light drawables.
                if (lastPosition > 30) {
                    requireView().findViewById<TextView>(R.id.tv_album_title_photos).setDarkTextColor()
                    requireView().findViewById<LinearLayout>(R.id.bt_select_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode)
                    requireView().findViewById<LinearLayout>(R.id.bt_menu_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode)
                    requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_album_title_photos).setLightTextColor()
                    requireView().findViewById<LinearLayout>(R.id.bt_select_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode)
                    requireView().findViewById<LinearLayout>(R.id.bt_menu_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode)
                    requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos)
                        .setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode)
                }

                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).let { adapter ->
                    adapter.darkMode = false
                    // Rebind all items so each one picks up the light styling.
                    adapter.notifyDataSetChanged()
                }

                // The bottom bar, its counter and the divider line ignore lastPosition and always
                // follow the light styling here.
                requireView().findViewById<TextView>(R.id.tv_select_photos_bottom_view).setLightTextColor()
                requireView().findViewById<View>(R.id.rl_bottom_view_photos).setLightBackground()
                requireView().findViewById<View>(R.id.v_line).setLightLineColor()
            }
        }
    }
}
