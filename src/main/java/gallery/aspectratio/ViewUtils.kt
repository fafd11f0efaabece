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

    // --- photo detail (issue 9) ---

    /** A time in milliseconds, as a string, shown as m:ss (h:mm:ss from an hour on). */
    @JvmStatic
    fun formatTime(millis: String): String {
        val total = (millis.toLongOrNull() ?: 0L).coerceAtLeast(0L) / 1000
        val hours = total / 3600
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, total / 60 % 60, total % 60)
        else String.format(Locale.US, "%d:%02d", total / 60, total % 60)
    }

    @JvmStatic
    fun yearOf(epochSeconds: String): String = toYearKey(epochSeconds)

    /** A date in seconds as "day month", e.g. "5 March". */
    @JvmStatic
    fun dateMonthFull(epochSeconds: String?): String = format("d MMMM", epochSeconds)

    /** A date in seconds as "day month year", e.g. "5 March 2021". */
    @JvmStatic
    fun dateMonthYear(epochSeconds: String?): String = format("d MMMM yyyy", epochSeconds)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setGone(view: View) = gone(view)

    @JvmStatic
    fun setVisible(view: View) = show(view)

    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)

    /** A click listener that runs [action] and then ignores clicks for [delayMillis] (mask bit 1: the default delay). */
    @JvmStatic
    fun setOnSafeClickListener(view: View, delayMillis: Long, action: Function0<*>, mask: Int) {
        val delay = if (mask and 1 != 0) SAFE_CLICK_DELAY else delayMillis
        view.setOnClickListener(app.view.clickdelay.DelayedClickListener(kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }, action, delay))
    }

    const val SAFE_CLICK_DELAY = 500L

    @JvmStatic
    fun inflate(parent: android.view.ViewGroup, @androidx.annotation.LayoutRes layout: Int, attachToRoot: Boolean): View =
        android.view.LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)
}
