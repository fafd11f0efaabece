package gallery.aspectratio

import android.view.View
import app.view.clickdelay.DelayedClickListener
import kotlin.jvm.internal.Ref

/** The project's Kotlin view extensions, one place for the names the callers import. */

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** A click that runs [action] and then ignores clicks for [delayMillis]. */
fun View.safeClickListener(delayMillis: Long = 500L, action: () -> Unit) {
    setOnClickListener(DelayedClickListener(Ref.BooleanRef().apply { element = true }, action, delayMillis))
}

fun View.setOnSingleClickListener(delayMillis: Long = 500L, action: () -> Unit) = safeClickListener(delayMillis, action)
