package gallery.aspectratio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.annotation.LayoutRes
import app.view.clickdelay.DelayedClickListener
import kotlin.jvm.internal.Ref

// The project's general view extensions (the Kotlin twins of ViewUtils' statics).

// --- photo detail (issue 9) ---

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Makes the view visible, fading it in when it was not; its alpha stays as it is. */
fun View.showFaded() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 200 })
}

/** Runs [action] on a click, then ignores clicks for [delayMillis]. */
fun View.setDelayedClick(delayMillis: Long = ViewUtils.SAFE_CLICK_DELAY, action: () -> Unit) {
    setOnClickListener(DelayedClickListener(Ref.BooleanRef().apply { element = true }, action, delayMillis))
}

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** The screen height in dp. */
fun getScreenDpHeight(context: Context): Float =
    context.resources.displayMetrics.let { it.heightPixels / it.density }
