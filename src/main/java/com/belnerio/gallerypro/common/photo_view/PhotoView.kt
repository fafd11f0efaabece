/*
 * Zoomable image for the photo detail. Zoom and pan live in ZoomGestureDetector, and Attacher
 * feeds every touch to a ScaleGestureDetector and a GestureDetector that update that state. Each
 * change ends in updateMatrix, which rebuilds the image matrix from three parts: a centred fit,
 * then a zoom about the view centre, then the pan. Pull-down is only possible at scale 1; Attacher
 * tracks it in pulling and pullDy until the finger lifts.
 */
package com.belnerio.gallerypro.common.photo_view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * The photo detail's zoomable image (a Glide target like any ImageView): pinch and double-tap
 * zoom, panning while zoomed, a tap listener and, at scale 1, a pull-down gesture reported as
 * (dx, dy) from where it started, with its end reported as whether it went far enough to close.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Null only while the ImageView constructor runs. */
    var attacher: Attacher? = null
        /**
         * Overrides that the AppCompatImageView constructor may call, such as setImageDrawable and
         * setFrame, see null here and skip their work; init then calls updateMatrix once the
         * attacher exists.
         */
        private set

    init {
        scaleType = ScaleType.MATRIX
        attacher = Attacher()
        updateMatrix()
    }

    fun setScale(scale: Float) {
        // The pan is zeroed before the scale is assigned, so the setter's clamp and redraw start
        // from a centred image.
        attacher?.gestureDetector?.let {
            it.translateX = 0f
            it.translateY = 0f
            it.scaleFactor = scale
        }
    }

    fun setOnViewTapListener(listener: () -> Unit) {
        attacher?.onTap = listener
    }

    fun setOnViewPullDownListener(listener: (dx: Float, dy: Float) -> Unit) {
        attacher?.onPullDown = listener
    }

    /** [listener] gets true when the pull went past a fifth of the view's height. */
    fun setOnEndViewPullDownListener(listener: (closing: Boolean) -> Unit) {
        attacher?.onEndPullDown = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable has new intrinsic sizes, so the fit must be recomputed, while zoom and
        // pan are kept.
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Any layout change alters the fit, so the matrix is rebuilt even when the frame did not
        // change.
        updateMatrix()
        return changed
    }

    /**
     * With an attacher present every touch is consumed, so the parent only gets touches when this
     * view releases the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = attacher?.onTouch(event) ?: super.onTouchEvent(event)

    /** Fits the drawable in the view, centred, then applies the zoom about the centre and the pan. */
    private fun updateMatrix() {
        val zoom = attacher?.gestureDetector ?: return
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // Example: a 1080 by 1920 view and a 4000 by 3000 drawable give fit = min(0.27, 0.64) =
        // 0.27. The image is then drawn 1080 by 810 and moved down by (1920 - 810) / 2 = 555.
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        val matrix = Matrix()
        matrix.setScale(fit, fit)
        matrix.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        // Zooming about the view centre after the fit keeps the middle of the screen fixed at
        // every scale.
        matrix.postScale(zoom.scaleFactor, zoom.scaleFactor, width / 2f, height / 2f)
        matrix.postTranslate(zoom.translateX, zoom.translateY)
        imageMatrix = matrix
    }

    /** The zoom state: [scaleFactor] (1 to [MAX_SCALE]) and the pan, kept within the zoomed view. */
    inner class ZoomGestureDetector {
        var scaleFactor = 1f
            set(value) {
                // Lowering the zoom shrinks the allowed pan, so both offsets are clamped again
                // before redrawing.
                field = value.coerceIn(1f, MAX_SCALE)
                translateX = clamp(translateX, width)
                translateY = clamp(translateY, height)
                updateMatrix()
            }
        var translateX = 0f
        var translateY = 0f

        fun panBy(dx: Float, dy: Float) {
            translateX = clamp(translateX + dx, width)
            translateY = clamp(translateY + dy, height)
            updateMatrix()
        }

        private fun clamp(value: Float, size: Int): Float {
            // The limit comes from the view size, not the image: at scale 3 a 1080 wide view may
            // pan 1080 * 2 / 2 = 1080 either way, and at scale 1 the pan is forced to 0.
            val max = size * (scaleFactor - 1f) / 2f
            return value.coerceIn(-max, max)
        }
    }

    /** Turns touches into zoom, pan, tap and pull-down. */
    inner class Attacher {
        val gestureDetector: ZoomGestureDetector? = ZoomGestureDetector()
        var onTap: (() -> Unit)? = null
        var onPullDown: ((Float, Float) -> Unit)? = null
        var onEndPullDown: ((Boolean) -> Unit)? = null

        private var pulling = false
        private var pullDy = 0f

        private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The detector reports the change since the last event, so it is multiplied in,
                // and the setter holds the product between 1 and MAX_SCALE.
                gestureDetector?.let { it.scaleFactor *= detector.scaleFactor }
                return true
            }
        })

        private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event makes GestureDetector keep tracking the gesture, which it
            // needs to report scrolls and taps.
            override fun onDown(e: MotionEvent): Boolean = true

            // The confirmed tap only fires once a double tap has been ruled out, so a double tap
            // never also counts as a tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap?.invoke()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap zooms to DOUBLE_TAP_SCALE from scale 1 and goes back to 1 from any
                // larger scale.
                setScale(if ((gestureDetector?.scaleFactor ?: 1f) > 1f) 1f else DOUBLE_TAP_SCALE)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val zoom = gestureDetector ?: return false
                // While pinching or using two fingers the scroll is swallowed, so it neither pans
                // nor starts a pull.
                if (scaleDetector.isInProgress || e2.pointerCount > 1) return true
                if (zoom.scaleFactor > 1f) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // they are negated to make the image follow the finger.
                    zoom.panBy(-distanceX, -distanceY)
                    return true
                }
                if (e1 == null) return false
                val dx = e2.x - e1.x
                val dy = e2.y - e1.y
                // A pull starts only on a downward move that is more vertical than horizontal.
                // Once started, it keeps reporting even if the finger moves back up.
                if (!pulling && (dy <= 0f || abs(dy) < abs(dx))) return false
                pulling = true
                pullDy = dy
                // Stops a parent from taking the gesture over once the pull has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                onPullDown?.invoke(dx, dy)
                return true
            }
        })

        fun onTouch(event: MotionEvent): Boolean {
            scaleDetector.onTouchEvent(event)
            tapDetector.onTouchEvent(event)
            // While zoomed or multi-touch, the parent is told not to intercept so pans and pinches
            // stay with this view.
            if ((gestureDetector?.scaleFactor ?: 1f) > 1f || event.pointerCount > 1) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                if (pulling) {
                    pulling = false
                    // Only a release counts as closing, and only past a fifth of the height: for a
                    // 1920 tall view pullDy must exceed 384; a cancel always reports false.
                    onEndPullDown?.invoke(event.actionMasked == MotionEvent.ACTION_UP && pullDy > height / 5f)
                }
                pullDy = 0f
            }
            return true
        }
    }

    companion object {
        const val MAX_SCALE = 3f
        const val DOUBLE_TAP_SCALE = 2.5f
    }
}
