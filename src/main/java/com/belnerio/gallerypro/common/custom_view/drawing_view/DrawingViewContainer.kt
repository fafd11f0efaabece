/*
 * Hosts a DrawingView that is sized to the bitmap in pixels and then scaled and shifted to fit
 * this container. Because of this, the view's coordinates are bitmap coordinates. The container
 * takes every touch, maps it back through that scale and shift, and builds the stroke directly in
 * the view's currentPath. On release it moves a copy of the stroke into pathHistory, clears the
 * redo stack and tells the callback. getResultBitmap renders the same drawing at full bitmap size.
 */
package com.belnerio.gallerypro.common.custom_view.drawing_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.paint.CustomPath
import app.paint.DrawingCallback
import app.paint.DrawingMode
import app.paint.DrawingView
import app.paint.ScreenType

/**
 * Holds the DrawingView it creates, fitted and centred, and turns touches into strokes: down
 * starts a path, move extends it, up records it in the history.
 */
class DrawingViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val drawingView: DrawingView = DrawingView(context)

    init {
        // With the pivot at the top left, scaling leaves that corner fixed, so the translation in
        // fit alone sets where the view appears.
        drawingView.pivotX = 0f
        drawingView.pivotY = 0f
        // The size is 0 by 0 until setup gives the view the bitmap's size.
        addView(drawingView, LayoutParams(0, 0))
    }

    fun setup(bitmap: Bitmap) {
        drawingView.setup(bitmap)
        // Laying the view out at the bitmap's own size makes one view pixel equal one bitmap
        // pixel; fit then does all the on-screen scaling.
        drawingView.layoutParams = LayoutParams(bitmap.width, bitmap.height)
        fit()
        drawingView.invalidate()
    }

    fun setViewToReceiveCallback(callback: DrawingCallback) = drawingView.setViewToReceiveCallback(callback)

    fun setCurrentDrawingMode(mode: DrawingMode) = drawingView.setCurrentDrawingMode(mode)

    fun setCurrentDrawingScreenType(type: ScreenType) = drawingView.setCurrentDrawingScreenType(type)

    fun setDrawingColor(color: Int) {
        drawingView.currentColor = color
        // While the paint's xfermode is clearMode the stroke paint's colour is left alone; the new
        // colour is still stored and used for the preview.
        if (drawingView.pathPaint.xfermode !== drawingView.clearMode) drawingView.pathPaint.color = color
        drawingView.previewPaint.color = color
    }

    /** The photo with the strokes on it, at the photo's size. */
    fun getResultBitmap(): Bitmap {
        val base = drawingView.baseBitmap
        val result = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        // onDraw is called on a canvas of the bitmap's size, so the result does not depend on the
        // on-screen scale.
        drawingView.onDraw(Canvas(result))
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Scales the drawing view (pivot at its top left) to fit inside this one, centred. */
    private fun fit() {
        val base = drawingView.baseBitmap ?: return
        if (width == 0 || height == 0) return
        // Example: a 1080 by 1920 container and a 2000 by 1000 bitmap give scale min(0.54, 1.92) =
        // 0.54, translationX (1080 - 1080) / 2 = 0 and translationY (1920 - 540) / 2 = 690.
        val scale = minOf(width.toFloat() / base.width, height.toFloat() / base.height)
        drawingView.scaleX = scale
        drawingView.scaleY = scale
        drawingView.translationX = (width - base.width * scale) / 2f
        drawingView.translationY = (height - base.height * scale) / 2f
    }

    /**
     * Intercepting everything means the drawing view never gets touches; all stroke building
     * happens in onTouchEvent here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on the down event leaves the whole gesture unhandled while no bitmap is
        // set.
        if (drawingView.baseBitmap == null) return false
        // This undoes fit: with the numbers above, a touch at (540, 960) becomes ((540 - 0) /
        // 0.54, (960 - 690) / 0.54) = (1000, 500) in bitmap pixels.
        val x = (event.x - drawingView.translationX) / drawingView.scaleX
        val y = (event.y - drawingView.translationY) / drawingView.scaleY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                drawingView.currentPath.reset()
                drawingView.currentPath.moveTo(x, y)
                drawingView.pathActive = true
            }
            MotionEvent.ACTION_MOVE -> drawingView.currentPath.lineTo(x, y)
            MotionEvent.ACTION_UP -> {
                drawingView.currentPath.lineTo(x, y)
                val paint = drawingView.pathPaint
                // The path is copied because currentPath is reset and reused for the next stroke;
                // colour, width, xfermode, mask filter and shader are captured as they are at
                // release.
                val path = CustomPath(Path(drawingView.currentPath), paint.color, paint.strokeWidth, paint.xfermode, paint.maskFilter)
                path.shader = paint.shader
                drawingView.pathHistory.push(path)
                drawingView.currentPath.reset()
                drawingView.pathActive = false
                // A new stroke makes the redo entries stale, so they are dropped, and the callback
                // hears that undo is now available and redo is not.
                drawingView.redoHistory.clear()
                drawingView.callback?.onUndoAvailable()
                drawingView.callback?.onRedoUnavailable()
            }
            MotionEvent.ACTION_CANCEL -> {
                drawingView.currentPath.reset()
                drawingView.pathActive = false
            }
        }
        drawingView.invalidate()
        return true
    }
}
