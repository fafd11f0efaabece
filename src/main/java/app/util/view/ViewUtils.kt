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
    // --- For You and Settings (foryou-settings): the names their isDarkMode observers use ---

    @JvmStatic
    fun show(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hide(view: View) = applyLightTheme(view)

    @JvmStatic
    fun setTextSelected(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun setTextUnselected(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun showLine(view: View) = applyDarkLine(view)

    @JvmStatic
    fun hideLine(view: View) = applyLightLine(view)

    @JvmStatic
    fun showTopView(view: View, flag: Boolean, mask: Int) = applyDarkTheme(view)

    @JvmStatic
    fun hideTopView(view: View, flag: Boolean, mask: Int) = applyLightTheme(view)

    @JvmStatic
    fun applyDarkTopBar(view: View, flag: Boolean, mask: Int) = applyDarkTheme(view)

    @JvmStatic
    fun applyLightTopBar(view: View, flag: Boolean, mask: Int) = applyLightTheme(view)

    @JvmStatic
    fun applyDarkBackground(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun applyLightBackground(view: View) = applyLightTheme(view)

    @JvmStatic
    fun applyShownStyle(view: View, flag: Boolean) = applyDarkTheme(view)

    @JvmStatic
    fun applyHiddenStyle(view: View, flag: Boolean) = applyLightTheme(view)

    @JvmStatic
    fun applyShownTextStyle(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun applyHiddenTextStyle(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun applyShownLineStyle(view: View) = applyDarkLine(view)

    @JvmStatic
    fun applyHiddenLineStyle(view: View) = applyLightLine(view)
}
