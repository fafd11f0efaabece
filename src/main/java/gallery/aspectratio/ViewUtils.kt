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

    // crop and drawing screens
    @JvmStatic
    fun logError(error: Throwable) = timber.log.Timber.e(error)

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Java's `$default` form of a debounced click ([mask] bit 1: the default delay). */
    @JvmStatic
    fun setOnSafeClickListener(view: View, delayMillis: Long, action: () -> Unit, mask: Int) =
        view.safeClickListener(if (mask and 1 != 0) 500L else delayMillis, action)

    @JvmStatic
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200).start()
    }

    @JvmStatic
    fun fadeIn(view: View) {
        view.animate().alpha(1f).setDuration(200).start()
    }
}
