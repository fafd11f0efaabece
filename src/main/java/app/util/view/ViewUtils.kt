package app.util.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belnerio.gallerypro.R

/**
 * The dark and light styles that the isDarkMode observers apply: these restyle a view, they never
 * change its visibility.
 */
object ViewUtils {

    private fun color(view: View, id: Int) = ContextCompat.getColor(view.context, id)

    /** Dark background. */
    @JvmStatic
    fun setDarkBackground(view: View) = view.setBackgroundColor(color(view, R.color.colorBackgroundDark))

    /** Light background. */
    @JvmStatic
    fun setLightBackground(view: View) = view.setBackgroundColor(color(view, R.color.colorBackgroundLight))

    /** Text for a dark background. */
    @JvmStatic
    fun setDarkTextColor(view: TextView) = view.setTextColor(color(view, R.color.colorWhite))

    /** Text for a light background. */
    @JvmStatic
    fun setLightTextColor(view: TextView) = view.setTextColor(color(view, R.color.colorBlack))

    /** A separator line on a dark background. */
    @JvmStatic
    fun setDarkLineColor(view: View) = view.setBackgroundColor(color(view, R.color.colorLineDark))

    /** A separator line on a light background. */
    @JvmStatic
    fun setLightLineColor(view: View) = view.setBackgroundColor(color(view, R.color.colorLineLight))

    /** An icon on a dark background. */
    @JvmStatic
    fun setDarkIconTint(view: ImageView) = view.setColorFilter(color(view, R.color.colorWhite))

    /** An icon on a light background. */
    @JvmStatic
    fun setLightIconTint(view: ImageView) = view.clearColorFilter()

    /** The Select / More buttons on a dark background. */
    @JvmStatic
    fun applySelectStyle(view: View) = view.setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode)
}
