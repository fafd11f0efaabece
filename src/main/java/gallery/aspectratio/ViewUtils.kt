package gallery.aspectratio

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The project's helpers, called from Java as statics and from Kotlin as members. Where one takes a
 * mask argument, its bits mark the arguments left at their defaults.
 */
object ViewUtils {

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createJob(parent: Job?, mask: Int): Job = Job(parent)

    /** Starts [block], a suspend lambda written as a class, as `scope.launch(context, start)` does. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
        marker: Any?
    ): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }

    /** What a suspend lambda's invokeSuspend receives: rethrows the failure it may carry. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showAdView(view: View) = show(view)

    @JvmStatic
    fun hideAdView(view: View) = hide(view)

    /** The day of a date in seconds, as a key: media of one day share it. */
    @JvmStatic
    fun toDayKey(epochSeconds: String?): String = format("yyyy-MM-dd", epochSeconds)

    @JvmStatic
    fun toYearKey(epochSeconds: String?): String = format("yyyy", epochSeconds)

    private fun format(pattern: String, epochSeconds: String?): String =
        epochSeconds?.toLongOrNull()?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it * 1000)) } ?: ""

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)

    /** [source] scaled to fit inside width x height, keeping its aspect ratio. */
    @JvmStatic
    fun scaleToFit(source: Bitmap, width: Int, height: Int): Bitmap {
        val scale = minOf(width.toFloat() / source.width, height.toFloat() / source.height)
        return Bitmap.createScaledBitmap(source, (source.width * scale).roundToInt().coerceAtLeast(1), (source.height * scale).roundToInt().coerceAtLeast(1), true)
    }

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    const val CLICK_DELAY = 500L

    /** A debounced click: [action] runs, then clicks are dropped for [delay] ms (mask bit 1: default delay). */
    @JvmStatic
    fun setOnSafeClickListener(view: View, delay: Long = CLICK_DELAY, action: () -> Unit, mask: Int = 0) {
        view.setOnClickListener(app.view.clickdelay.DelayedClickListener(kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }, action, if (mask and 1 != 0) CLICK_DELAY else delay))
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, delay: Long = CLICK_DELAY, action: () -> Unit, mask: Int = 0) = setOnSafeClickListener(view, delay, action, mask)

    @JvmStatic
    fun setOnSingleClick(view: View, delay: Long, action: () -> Unit, mask: Int) = setOnSafeClickListener(view, delay, action, mask)

    @JvmStatic
    fun setClickListener(view: View, delay: Long, action: () -> Unit, mask: Int) = setOnSafeClickListener(view, delay, action, mask)

    @JvmStatic
    fun setSafeClick(view: View, delay: Long = CLICK_DELAY, action: () -> Unit) = setOnSafeClickListener(view, delay, action)

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun setGone(view: View) = hide(view)

    @JvmStatic
    fun collapse(view: View) = hide(view)

    /** Shows [view], fading it in. */
    @JvmStatic
    fun fadeIn(view: View) {
        view.alpha = 0f
        show(view)
        view.animate().alpha(1f).setDuration(200L)
    }

    /** Fades [view] out, then hides it. */
    @JvmStatic
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200L).withEndAction {
            hide(view)
            view.alpha = 1f
        }
    }

    @JvmStatic
    fun inflate(parent: android.view.ViewGroup, layout: Int, attachToRoot: Boolean): View =
        android.view.LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)

    @JvmStatic
    fun showKeyboard(editText: android.widget.EditText) {
        editText.requestFocus()
        (editText.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(editText: android.widget.EditText) {
        (editText.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** A video duration in milliseconds as m:ss (h:mm:ss from an hour up). */
    @JvmStatic
    fun formatDuration(durationMillis: String?): CharSequence {
        val seconds = (durationMillis?.toLongOrNull() ?: 0L) / 1000
        return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** A time in milliseconds, as a string, shown as m:ss (h:mm:ss from an hour on). */
    @JvmStatic
    fun formatTime(millis: String): String = formatDuration(millis).toString()

    @JvmStatic
    fun yearOf(epochSeconds: String): String = toYearKey(epochSeconds)

    /** A date in seconds as "day month", e.g. "5 March". */
    @JvmStatic
    fun dateMonthFull(epochSeconds: String?): String = formatMemoryDate(epochSeconds)

    /** A date in seconds as "day month year", e.g. "5 March 2021". */
    @JvmStatic
    fun dateMonthYear(epochSeconds: String?): String = getDate(epochSeconds)

    @JvmStatic
    fun setVisible(view: View) = show(view)

    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)

    @JvmStatic
    fun setDebouncedOnClickListener(view: View, interval: Long, action: () -> Unit, mask: Int) = setOnSafeClickListener(view, interval, action, mask)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun inflateLayout(parent: android.view.ViewGroup, layoutId: Int, attachToRoot: Boolean): View = inflate(parent, layoutId, attachToRoot)

    /** A memory's day and month, e.g. "7 March". */
    @JvmStatic
    fun formatMemoryDate(epochSeconds: String?): String = format("d MMMM", epochSeconds)

    @JvmStatic
    fun formatMemoryYear(epochSeconds: String?): String = toYearKey(epochSeconds)

    @JvmStatic
    fun formatFeaturedYear(epochSeconds: String?): String = toYearKey(epochSeconds)

    @JvmStatic
    fun logError(error: Throwable) = timber.log.Timber.e(error)

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = createScope(context)

    /** A click listener that ignores taps for [interval] ms after one (mask bit 1: default interval). */
    @JvmStatic
    fun setDebouncedClick(view: View, interval: Long, action: Function0<*>, mask: Int) = setOnSafeClickListener(view, interval, { action.invoke() }, mask)

    /** Hides the library's tab strip. */
    @JvmStatic
    fun hideBar(view: View) = hide(view)

    @JvmStatic
    fun disableIcon(view: android.widget.ImageView) {
        view.alpha = 0.3f
    }

    @JvmStatic
    fun enableIcon(view: android.widget.ImageView) {
        view.alpha = 1f
    }

    /** The All photos header date of a date in seconds. */
    @JvmStatic
    fun getDate(epochSeconds: String?): String = format("d MMMM yyyy", epochSeconds)

    /** The Days date strip of a date in seconds; media of one day share it. */
    @JvmStatic
    fun formatDate(epochSeconds: String?): String = format("d MMM yyyy", epochSeconds)

    @JvmStatic
    fun formatYear(epochSeconds: String?): String = toYearKey(epochSeconds)

    @JvmStatic
    fun roundToInt(value: Float): Int = round(value)

    /** A library thumbnail on a dark background. */
    @JvmStatic
    fun applyActiveImageStyle(view: android.widget.ImageView) = app.util.view.ViewUtils.setDarkBackground(view)

    /** A library thumbnail on a light background. */
    @JvmStatic
    fun applyInactiveImageStyle(view: android.widget.ImageView) = app.util.view.ViewUtils.setLightBackground(view)

    @JvmStatic
    fun applyActiveTextStyle(view: android.widget.TextView) = app.util.view.ViewUtils.setDarkTextColor(view)

    @JvmStatic
    fun applyInactiveTextStyle(view: android.widget.TextView) = app.util.view.ViewUtils.setLightTextColor(view)
}
