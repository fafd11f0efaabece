package app.util.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belnerio.gallerypro.R

/**
 * The dark and light styles that the isDarkMode observers apply, under the names their callers
 * use: these restyle a view, they never change its visibility.
 */
object ViewUtils {

    private fun color(view: View, id: Int) = ContextCompat.getColor(view.context, id)

    /** Dark background. */
    @JvmStatic
    fun applyDarkTheme(view: View) = view.setBackgroundColor(color(view, R.color.colorBackgroundDark))

    /** Light background. */
    @JvmStatic
    fun applyLightTheme(view: View) = view.setBackgroundColor(color(view, R.color.colorBackgroundLight))

    /** Text for a dark background. */
    @JvmStatic
    fun applyDarkTextColor(view: TextView) = view.setTextColor(color(view, R.color.colorWhite))

    /** Text for a light background. */
    @JvmStatic
    fun applyLightTextColor(view: TextView) = view.setTextColor(color(view, R.color.colorBlack))

    /** A separator line on a dark background. */
    @JvmStatic
    fun applyDarkLine(view: View) = view.setBackgroundColor(color(view, R.color.colorLineDark))

    /** A separator line on a light background. */
    @JvmStatic
    fun applyLightLine(view: View) = view.setBackgroundColor(color(view, R.color.colorLineLight))

    /** An icon on a dark background. */
    @JvmStatic
    fun applyDarkImage(view: ImageView) = view.setColorFilter(color(view, R.color.colorWhite))

    /** An icon on a light background. */
    @JvmStatic
    fun applyLightImage(view: ImageView) = view.clearColorFilter()

    // Library tab (issue 5): the names its isDarkMode observers use

    /** Dark background (the All photos and Days observers' "show"). */
    @JvmStatic
    fun show(view: View) = applyDarkTheme(view)

    /** Light background (their "hide"). */
    @JvmStatic
    fun hide(view: View) = applyLightTheme(view)

    /** The Select / More buttons on a dark background. */
    @JvmStatic
    fun applySelectStyle(view: View) = view.setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode)

    /** The selection bar on a dark background; `$default` form (the flag is unused). */
    @JvmStatic
    fun showSelectItems(view: View, animate: Boolean, mask: Int) = applyDarkTheme(view)

    @JvmStatic
    fun hideSelectItems(view: View, animate: Boolean, mask: Int) = applyLightTheme(view)

    @JvmStatic
    fun setSelectedTextStyle(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun setUnselectedTextStyle(view: TextView) = applyLightTextColor(view)
}
