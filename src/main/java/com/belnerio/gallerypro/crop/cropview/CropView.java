/*
 * Crop editor view. drawMatrix maps bitmap pixels to view pixels and is rebuilt when the bitmap or
 * view size changes. cropRect stays in bitmap pixels, so touch deltas are divided by the drawn
 * scale before they change it. Setting a bitmap or ratio refits cropRect to the largest centred
 * rectangle of that ratio. A drag ends by calling the crop-change listener, and the first bitmap
 * present while an onInitialized callback exists fires that callback once. getCroppedData reads
 * the pixels straight from the unmodified bitmap.
 */
package com.belnerio.gallerypro.crop.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belnerio.gallerypro.crop.model.CroppyTheme;

import app.crop.ui.CroppedBitmapData;
import gallery.aspectratio.item.AspectRatio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a bitmap fitted into the view with a crop rectangle over it. The rectangle is kept in the
 * bitmap's pixels, held to the chosen AspectRatio, moved by dragging inside it and resized by
 * dragging a corner. bitmapMatrix is the transform still to be applied to the bitmap (rotate,
 * flip); it is reset each time a bitmap is set.
 */
public class CropView extends View {
    private final Matrix bitmapMatrix = new Matrix();
    /**
     * Maps bitmap pixels to view pixels: a uniform scale and a centring offset.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    /**
     * Scratch rectangle holding cropRect mapped into view pixels, refilled before each draw and
     * touch-down.
     */
    private final RectF viewRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are in view pixels (24 and 32 dp); minSize is divided by the current scale before it
     * limits the rectangle in bitmap pixels.
     */
    private final float touchRadius;
    private final float minSize;
    private Bitmap bitmap;
    private AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;
    private Function0<Unit> onInitialized;
    private Function0<Unit> onCropRectChanged;
    private boolean initialized;
    /** -1 none, 0..3 the corner held (left-top, right-top, right-bottom, left-bottom), 4 moving. */
    private int dragMode = -1;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 32 * density;
        // Translucent black laid over everything outside the crop rectangle.
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
    }

    public void setTheme(CroppyTheme theme) {
        framePaint.setColor(ContextCompat.getColor(getContext(), theme.color));
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The pending transform belongs to the previous bitmap, so it is cleared for the new one.
        bitmapMatrix.reset();
        fitCropRect();
        updateDrawMatrix();
        invalidate();
        // The first bitmap fires onInitialized instead of the change listener; later bitmaps, or
        // any bitmap set before a callback is registered, go to the change listener.
        if (bitmap != null && !initialized && onInitialized != null) {
            initialized = true;
            onInitialized.invoke();
        } else {
            notifyCropRectChanged();
        }
    }

    public Matrix getBitmapMatrix() {
        return bitmapMatrix;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        fitCropRect();
        invalidate();
        notifyCropRectChanged();
    }

    public void setOnInitialized(Function0<Unit> onInitialized) {
        this.onInitialized = onInitialized;
        // Registering after a bitmap is already set fires at once, so the callback runs whichever
        // of the two calls comes first.
        if (bitmap != null && !initialized) {
            initialized = true;
            onInitialized.invoke();
        }
    }

    public void setObserveCropRectOnOriginalBitmapChanged(Function0<Unit> listener) {
        this.onCropRectChanged = listener;
    }

    /** The crop rectangle in the bitmap's pixels. */
    public RectF getCropSizeOriginal() {
        // A copy, so callers cannot move the live rectangle.
        return new RectF(cropRect);
    }

    /** The bitmap's pixels inside the crop rectangle. */
    public CroppedBitmapData getCroppedData() {
        if (bitmap == null) {
            return new CroppedBitmapData(null);
        }
        // Rounds the rectangle to whole pixels within the bitmap: for example (10.4, 20.6, 510.4,
        // 320.6) gives left 10, top 21, width 500 and height 300.
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        return new CroppedBitmapData(Bitmap.createBitmap(bitmap, left, top, width, height));
    }

    /** The largest rectangle of the chosen ratio, centred on the bitmap. */
    private void fitCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            // The ratio is width over height. With getRatio() of 1 on a 4000 by 3000 bitmap, 4000
            // / 3000 > 1 so width becomes 3000, giving left 500 and the rectangle (500, 0, 3500,
            // 3000); a free ratio keeps the whole bitmap.
            float ratio = aspectRatio.getRatio();
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        cropRect.set(left, top, left + width, top + height);
    }

    private void updateDrawMatrix() {
        drawMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Half the touch radius is kept clear on every side, so corners at the bitmap edge can
        // still be grabbed.
        float padding = touchRadius / 2;
        // Example at density 3 (touchRadius 72, padding 36): a 1080 by 1500 view and a 4000 by
        // 3000 bitmap give scale min(1008 / 4000, 1428 / 3000) = 0.252, drawn 1008 by 756 at
        // offset (36, 372).
        float scale = Math.min((getWidth() - 2 * padding) / bitmap.getWidth(), (getHeight() - 2 * padding) / bitmap.getHeight());
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    private void notifyCropRectChanged() {
        if (onCropRectChanged != null && bitmap != null) {
            onCropRectChanged.invoke();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDrawMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        // The rectangle is mapped fresh each frame, because the matrix changes on resize.
        drawMatrix.mapRect(viewRect, cropRect);
        // Four bands dim the outside: full-width strips above and below, and side strips only
        // between the crop rectangle's top and bottom, so nothing is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), viewRect.top, dimPaint);
        canvas.drawRect(0, viewRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, viewRect.top, viewRect.left, viewRect.bottom, dimPaint);
        canvas.drawRect(viewRect.right, viewRect.top, getWidth(), viewRect.bottom, dimPaint);
        canvas.drawRect(viewRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawMatrix.mapRect(viewRect, cropRect);
                float[][] corners = {{viewRect.left, viewRect.top}, {viewRect.right, viewRect.top},
                        {viewRect.right, viewRect.bottom}, {viewRect.left, viewRect.bottom}};
                dragMode = -1;
                // No break, so when a small rectangle puts corners within reach of each other the
                // last matching corner wins.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) <= touchRadius) {
                        dragMode = i;
                    }
                }
                // The body of the rectangle is checked only when no corner is hit, so corners take
                // priority over moving.
                if (dragMode < 0 && viewRect.contains(event.getX(), event.getY())) {
                    dragMode = 4;
                }
                lastX = event.getX();
                lastY = event.getY();
                // A down outside both corners and rectangle returns false, so the rest of that
                // gesture never reaches this view.
                return dragMode >= 0;
            case MotionEvent.ACTION_MOVE:
                // The matrix scales uniformly, so mapping a unit radius gives the view pixels per
                // bitmap pixel, used to turn finger movement into bitmap pixels.
                float scale = drawMatrix.mapRadius(1f);
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                if (dragMode == 4) {
                    // The offset is clamped so the rectangle stops at the bitmap's edges instead
                    // of changing size.
                    dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                    dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                } else if (dragMode >= 0) {
                    // The 32 dp minimum becomes bitmap pixels: at scale 0.252 and density 3 it is
                    // 96 / 0.252, about 381 pixels.
                    resizeCorner(dragMode, dx, dy, minSize / scale);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears only the end of a drag, not each move; it is still called
                // when a corner or the body was touched but not moved.
                if (dragMode >= 0) {
                    notifyCropRectChanged();
                }
                dragMode = -1;
                return true;
            default:
                return false;
        }
    }

    /** Moves one corner, the opposite one staying put, within the bitmap and the ratio. */
    private void resizeCorner(int corner, float dx, float dy, float min) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        // The corner opposite the one held is the anchor and does not move.
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        // The limit is the distance from the anchor to the bitmap edge on the side being dragged.
        float maxWidth = left ? anchorX : bitmap.getWidth() - anchorX;
        float maxHeight = top ? anchorY : bitmap.getHeight() - anchorY;
        // Left and top corners grow when moved toward the origin, so their deltas are negated.
        float width = Math.max(min, Math.min(maxWidth, cropRect.width() + (left ? -dx : dx)));
        float height = Math.max(min, Math.min(maxHeight, cropRect.height() + (top ? -dy : dy)));
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            float ratio = aspectRatio.getRatio();
            // Width leads and height follows the ratio; if that overruns the height limit, height
            // is capped and width recomputed. Example: a 4000 by 3000 bitmap, ratio 1, rectangle
            // (500, 0, 3500, 3000), bottom-right corner dragged by dx 200: width 3200 gives height
            // 3200, which is capped to 3000, so width is also 3000.
            height = width / ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
