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

    // --- photo detail (issue 9): the names its isDarkMode observers use; show* = dark, hide* = light ---

    @JvmStatic
    fun show(view: View) = applyDarkTheme(view)

    @JvmStatic
    fun hide(view: View) = applyLightTheme(view)

    @JvmStatic
    fun showText(view: TextView) = applyDarkTextColor(view)

    @JvmStatic
    fun hideText(view: TextView) = applyLightTextColor(view)

    @JvmStatic
    fun showSeparator(view: View) = applyDarkLine(view)

    @JvmStatic
    fun hideSeparator(view: View) = applyLightLine(view)

    /** The dark background; with [animated], the colour changes over 200 ms. */
    @JvmStatic
    fun showAnimated(view: View, animated: Boolean) = restyle(view, R.color.colorBackgroundDark, animated)

    /** The light background; with [animated], the colour changes over 200 ms. */
    @JvmStatic
    fun hideAnimated(view: View, animated: Boolean) = restyle(view, R.color.colorBackgroundLight, animated)

    private fun restyle(view: View, colorId: Int, animated: Boolean) {
        val to = color(view, colorId)
        val from = (view.background as? android.graphics.drawable.ColorDrawable)?.color
        if (!animated || from == null || from == to) return view.setBackgroundColor(to)
        android.animation.ValueAnimator.ofArgb(from, to).apply {
            duration = 200
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        }.start()
    }
}
