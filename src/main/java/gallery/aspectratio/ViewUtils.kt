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
    // --- For You and Settings (foryou-settings) ---

    /** The default pause after a click, while further clicks on the view are dropped. */
    private const val SAFE_CLICK_INTERVAL = 600L

    /** A click listener that runs [action] and drops further clicks for [interval] ms (the default when bit 1 of [mask] is set). */
    @JvmStatic
    fun setOnSafeClickListener(view: View, interval: Long, action: () -> Unit, mask: Int) {
        val delay = if (mask and 1 != 0) SAFE_CLICK_INTERVAL else interval
        view.setOnClickListener(app.view.clickdelay.DelayedClickListener(kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }, action, delay))
    }

    @JvmStatic
    fun setDebouncedOnClickListener(view: View, interval: Long, action: () -> Unit, mask: Int) = setOnSafeClickListener(view, interval, action, mask)

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun inflateLayout(parent: android.view.ViewGroup, layoutId: Int, attachToRoot: Boolean): View =
        android.view.LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)

    /** A memory's day and month, e.g. "7 March". */
    @JvmStatic
    fun formatMemoryDate(epochSeconds: String?): String = format("d MMMM", epochSeconds)

    @JvmStatic
    fun formatMemoryYear(epochSeconds: String?): String = toYearKey(epochSeconds)

    @JvmStatic
    fun formatFeaturedYear(epochSeconds: String?): String = toYearKey(epochSeconds)
}
