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

    // MainActivity's sheets and dialog (app.main.DarkModeSheetsObserver)
    @JvmStatic
    fun showLinearLayout(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hideLinearLayout(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showLayout(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hideLayout(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showTextView(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun hideTextView(view: TextView) = applyLightTextColor(view)

    // --- albums: the names the albums screens' isDarkMode observers use ---

    @JvmStatic
    fun show(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hide(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showAnimated(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hideAnimated(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showView(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hideView(view: View) = applyLightTheme(view)

    @JvmStatic
    fun enableLayout(view: View, animate: Boolean, mask: Int) = applyDarkTheme(view)

    @JvmStatic
    fun disableLayout(view: View, animate: Boolean, mask: Int) = applyLightTheme(view)

    @JvmStatic
    fun applyDarkButtonBackground(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun applyDarkContainerStyle(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun applyLightContainerStyle(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showSeparator(view: View) = applyDarkLine(view)

    @JvmStatic
    fun hideSeparator(view: View) = applyLightLine(view)

    @JvmStatic
    fun showLine(view: View) = applyDarkLine(view)

    @JvmStatic
    fun hideLine(view: View) = applyLightLine(view)

    @JvmStatic
    fun setDarkTextStyle(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun setLightTextStyle(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun setTextSelected(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun setTextUnselected(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun applyCompactStyle(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun applyRegularStyle(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun showText(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun hideText(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun styleTitleDark(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun styleTitleLight(view: TextView) = applyLightTextColor(view)

    // --- photo detail: the names its isDarkMode observers use; show* = dark, hide* = light ---

    @JvmStatic
    fun showAnimated(view: View, animated: Boolean) = applyDarkTheme(view)

    @JvmStatic
    fun hideAnimated(view: View, animated: Boolean) = applyLightTheme(view)

    // --- For You and Settings: the names their isDarkMode observers use ---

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

    // Library tab: the names its isDarkMode observers use

    /** The Select / More buttons on a dark background. */
    @JvmStatic
    fun applySelectStyle(view: View) = view.setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode)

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
