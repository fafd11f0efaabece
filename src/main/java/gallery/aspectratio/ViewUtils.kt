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
 * The project's helpers, called from Java as statics (their `$default` forms keep the mask
 * argument) and from Kotlin as members.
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

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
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

    // Library tab (issue 5)

    /** A click listener that ignores taps for [interval] ms after one; Java's `$default` form (mask bit 1: default interval). */
    @JvmStatic
    fun setDebouncedClick(view: View, interval: Long, action: Function0<*>, mask: Int) {
        view.setOnClickListener(app.view.clickdelay.DelayedClickListener(kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }, action, if (mask and 1 != 0) 500L else interval))
    }

    @JvmStatic
    fun setOnSafeClickListener(view: View, interval: Long = 500L, action: () -> Unit) = setDebouncedClick(view, interval, action, 0)

    @JvmStatic
    fun gone(view: View) = hide(view)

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
    fun formatYear(epochSeconds: String?): String = format("yyyy", epochSeconds)

    /** A video length in ms as m:ss (h:mm:ss from an hour). */
    @JvmStatic
    fun formatDuration(durationMillis: String?): String {
        val seconds = (durationMillis?.toLongOrNull() ?: 0L) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val sec = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec) else String.format(Locale.US, "%d:%02d", m, sec)
    }

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** A library thumbnail on a dark background. */
    @JvmStatic
    fun applyActiveImageStyle(view: android.widget.ImageView) = app.util.view.ViewUtils.applyDarkTheme(view)

    /** A library thumbnail on a light background. */
    @JvmStatic
    fun applyInactiveImageStyle(view: android.widget.ImageView) = app.util.view.ViewUtils.applyLightTheme(view)

    @JvmStatic
    fun applyActiveTextStyle(view: android.widget.TextView) = app.util.view.ViewUtils.applyDarkTextColor(view)

    @JvmStatic
    fun applyInactiveTextStyle(view: android.widget.TextView) = app.util.view.ViewUtils.applyLightTextColor(view)
}
