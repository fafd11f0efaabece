package gallery.aspectratio

import android.view.View
import android.widget.EditText
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.annotation.LayoutRes

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() = visible()

fun View.makeGone() = gone()

fun View.makeInvisible() = invisible()

fun View.setClickListener(action: () -> Unit) = ViewUtils.setOnSafeClickListener(this, action = action)

fun View.setOnSingleClickListener(action: () -> Unit) = ViewUtils.setOnSafeClickListener(this, action = action)

fun EditText.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** Makes the view visible, fading it in when it was not; its alpha stays as it is. */
fun View.showFaded() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 200 })
}

/** Runs [action] on a click, then ignores clicks for [delayMillis]. */
fun View.setDelayedClick(delayMillis: Long = ViewUtils.CLICK_DELAY, action: () -> Unit) =
    ViewUtils.setOnSafeClickListener(this, delayMillis, action)

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean): View = ViewUtils.inflate(this, layout, attachToRoot)

/** The screen height in dp. */
fun getScreenDpHeight(context: Context): Float =
    context.resources.displayMetrics.let { it.heightPixels / it.density }

/** A click that runs [action] and then ignores clicks for [delayMillis]. */
fun View.safeClickListener(delayMillis: Long = ViewUtils.CLICK_DELAY, action: () -> Unit) = ViewUtils.setOnSafeClickListener(this, delayMillis, action)
