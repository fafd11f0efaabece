/*
 * A zoomable view that shows a photo and paints strokes over it on a separate layer bitmap. setup
 * must run first: it stores the photo and a mutable copy, and binds layerCanvas to that copy.
 * Until then, onDraw and onMeasure add nothing to what the base class does. Each onDraw clears the
 * layer, replays every stroke in pathHistory with its saved paint settings, adds the stroke in
 * progress, and composites the layer over the photo according to screenType. setCurrentDrawingMode
 * sets up the live paints for the chosen tool and, in blur mode, builds a blurred copy of the
 * photo.
 */
package app.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.core.view.ViewKt;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.belnerio.gallerypro.CustomApplication;

import app.view.zoom.ZoomFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Stack;

public final class DrawingView extends ZoomFrameLayout {
    /**
     * Default stroke width: 25 density-independent pixels converted to pixels, for example 50 at
     * density 2.0.
     */
    public final float defaultSize;
    public final PorterDuffXfermode clearMode;
    public final PorterDuffXfermode overlayMode;
    public final PorterDuffXfermode srcOverMode;
    /**
     * Soft-edge filter shared by hair and skin strokes and by their preview.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Draws into drawingBitmap once setup has bound it; strokes are rendered here, not onto the
     * view's canvas.
     */
    public Canvas layerCanvas;
    public Bitmap baseBitmap;
    public Bitmap drawingBitmap;
    /**
     * Blurred copy of the photo built in blur mode, or null; onDraw paints it under the photo.
     */
    public Bitmap blurBitmap;
    public Paint bitmapPaint;
    public Paint strokePaint;
    /**
     * Paint for the stroke in progress on brush screens; previewPaint draws it on hair and skin
     * screens.
     */
    public Paint pathPaint;
    public Paint previewPaint;
    /**
     * Composites the layer onto the view in overlay mode for hair and skin screens.
     */
    public Paint blendPaint;
    public Stack<CustomPath> pathHistory;
    public Stack<CustomPath> redoHistory;
    public Path currentPath;
    public int currentColor;
    public float currentSize;
    /**
     * When true, onDraw adds currentPath to the layer; otherwise only the committed strokes are
     * drawn.
     */
    public boolean pathActive;
    @NotNull
    public ScreenType screenType;
    public float eraserSize;
    public DrawingCallback callback;
    /**
     * When true, onDraw shows only the photo and its blurred copy, without any strokes.
     */
    public boolean drawingLocked;

    @NotNull
    public final Bitmap getSubBitmapLayer() {
        // Renders the whole view, children included, into a new ARGB_8888 bitmap; androidx
        // drawToBitmap throws if the view has not been laid out yet.
        return ViewKt.drawToBitmap(this, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap base = this.baseBitmap;
        if (base != null) {
            Bitmap blurred = this.blurBitmap;
            if (blurred != null) {
                canvas.drawBitmap(blurred, 0.0F, 0.0F, this.bitmapPaint);
            }

            canvas.drawBitmap(base, 0.0F, 0.0F, this.bitmapPaint);
            if (!this.drawingLocked) {
                Bitmap layer = this.drawingBitmap;
                if (layer != null) {
                    // The layer starts as a copy of the photo but is wiped to transparent on every
                    // frame, so only the replayed strokes remain on it.
                    layer.eraseColor(Color.TRANSPARENT);
                }

                // All strokes go onto the layer bitmap, so an eraser stroke clears strokes only; the layer is
                // drawn over the photo plainly for the brush and in overlay mode for hair and skin.
                for (CustomPath drawData : this.pathHistory) {
                    // Every field the strokes vary is reset on the shared stroke paint for each
                    // stroke, so one stroke's settings never carry into the next.
                    this.strokePaint.setColor(drawData.color);
                    this.strokePaint.setStrokeWidth(drawData.size);
                    this.strokePaint.setXfermode(drawData.xfermode);
                    this.strokePaint.setMaskFilter(drawData.maskFilter);
                    this.strokePaint.setShader(drawData.shader);
                    switch (this.screenType) {
                        case BRUSH:
                            this.layerCanvas.drawPath(drawData.path, this.strokePaint);
                            continue;
                        case HAIR:
                        case SKIN:
                            this.layerCanvas.drawPath(drawData.path, this.strokePaint);
                            continue;
                        default:
                            continue;
                    }
                }

                switch (this.screenType) {
                    case BRUSH:
                        if (this.pathActive) {
                            this.layerCanvas.drawPath(this.currentPath, this.pathPaint);
                        }
                        // Brush layers go over the photo with the plain bitmap paint, so strokes
                        // cover the pixels beneath them.
                        canvas.drawBitmap(this.drawingBitmap, 0.0F, 0.0F, this.bitmapPaint);
                        break;
                    case HAIR:
                    case SKIN:
                        if (this.pathActive) {
                            this.layerCanvas.drawPath(this.currentPath, this.previewPaint);
                        }

                        Bitmap layerBitmap = this.drawingBitmap;
                        Intrinsics.checkNotNull(layerBitmap);
                        // The overlay transfer mode mixes the layer with the photo below, tinting
                        // the photo rather than covering it.
                        canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, this.blendPaint);
                        break;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap base = this.baseBitmap;
        if (base != null) {
            // Only one axis is adjusted, and width is checked first. An 800x600 photo in a
            // 1080x1920 view takes the width branch even though its height is also smaller. When
            // the photo is at least as large as the measured size on both axes, the incoming spec
            // sizes are used.
            if (base.getWidth() < this.getMeasuredWidth()) {
                this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(base.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.getSize(heightMeasureSpec));
            } else if (base.getHeight() < this.getMeasuredHeight()) {
                this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.makeMeasureSpec(base.getHeight(), MeasureSpec.EXACTLY));
            } else {
                this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            }
        }

    }

    public final void setCurrentDrawingMode(@NotNull DrawingMode drawingMode) {
        Intrinsics.checkNotNullParameter(drawingMode, "drawingMode");
        // Stays null when no photo is set, which clears the blur shader below.
        Bitmap blurred = null;
        switch (drawingMode) {
            case PAINT:
                this.pathPaint.setXfermode(null);
                this.pathPaint.setColor(this.currentColor);
                this.pathPaint.setMaskFilter(null);
                this.pathPaint.setShader(null);
                break;
            case BLUR:
                this.pathPaint.setColor(this.currentColor);
                // SOLID blur keeps the inside of the stroke opaque and adds a soft halo outside
                // its edge.
                this.pathPaint.setMaskFilter(new BlurMaskFilter(20.0F, BlurMaskFilter.Blur.SOLID));
                this.pathPaint.setXfermode(this.srcOverMode);
                Bitmap source = this.baseBitmap;
                Bitmap blurResult;
                if (source != null) {
                    // Blur a copy of the base image; fall back to the original if RenderScript fails.
                    RenderScript rsScript = null;
                    try {
                        // A RenderScript context is created on each call and destroyed in the
                        // finally block, whether the blur succeeds or throws.
                        rsScript = RenderScript.create(CustomApplication.getAppContext());
                        Allocation alloc = Allocation.createFromBitmap(rsScript, source);
                        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
                        blur.setRadius(20.0F);
                        blur.setInput(alloc);
                        // The output goes into a new bitmap of the photo's size, so the photo
                        // itself is not changed.
                        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Allocation outAlloc = Allocation.createFromBitmap(rsScript, result);
                        blur.forEach(outAlloc);
                        outAlloc.copyTo(result);
                        blurResult = result;
                    } catch (Exception error) {
                        // On any failure the unblurred photo is used, so blur strokes then paint
                        // the plain photo.
                        blurResult = source;
                    } finally {
                        if (rsScript != null) {
                            rsScript.destroy();
                        }
                    }

                    blurred = blurResult;
                }

                this.blurBitmap = blurred;
                // Blur strokes paint the blurred copy of the photo.
                this.pathPaint.setShader(blurred == null ? null : new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                break;
            case ERASER:
                // CLEAR sets the layer pixels under the stroke to transparent, whatever color the
                // paint has.
                this.pathPaint.setXfermode(this.clearMode);
                this.pathPaint.setColor(Color.TRANSPARENT);
                this.previewPaint.setXfermode(this.clearMode);
                this.pathPaint.setShader(null);
                break;
            case HAIR:
            case SKIN:
                this.pathPaint.setColor(this.currentColor);
                this.pathPaint.setXfermode(null);
                this.pathPaint.setMaskFilter(this.blurFilter);
                // The preview paint blends the stroke in progress into the layer in overlay mode
                // with the same soft edge, while pathPaint keeps a plain color.
                this.previewPaint.setXfermode(this.overlayMode);
                this.previewPaint.setMaskFilter(this.blurFilter);
                break;
        }

        // Redraws so that the new settings, and any new blurred copy, show on the next frame.
        this.invalidate();
    }

    public final void setCurrentDrawingScreenType(@NotNull ScreenType screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        this.screenType = screenType;
    }

    public final void setViewToReceiveCallback(@NotNull DrawingCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "view");
        this.callback = callback;
    }

    public final void setup(@NotNull Bitmap originalBitmap) {
        Intrinsics.checkNotNullParameter(originalBitmap, "originalBitmap");
        this.baseBitmap = originalBitmap;
        // The copy is mutable and ARGB_8888 so layerCanvas can draw into it; this view draws
        // strokes only on the copy and leaves the caller's bitmap as the base.
        this.drawingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas layer = this.layerCanvas;
        Bitmap layerBitmap = this.drawingBitmap;
        Intrinsics.checkNotNull(layerBitmap);
        layer.setBitmap(layerBitmap);
    }

    public DrawingView(@NotNull Context context) {
        super(context);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        this.defaultSize = 25 * viewContext.getResources().getDisplayMetrics().density;
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.overlayMode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
        this.srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        this.blurFilter = new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL);
        this.layerCanvas = new Canvas();
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathHistory = new Stack<>();
        this.redoHistory = new Stack<>();
        this.currentPath = new Path();
        this.currentColor = Color.RED;
        this.currentSize = this.defaultSize;
        this.screenType = ScreenType.BRUSH;
        this.eraserSize = this.defaultSize;
        // Clears willNotDraw so that onDraw is called for this layout.
        this.setWillNotDraw(false);
        // Uses software rendering, since hardware-accelerated canvases do not apply BlurMaskFilter
        // on many Android versions.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(this.defaultSize);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pathPaint.setStrokeWidth(this.defaultSize);
        this.pathPaint.setColor(this.currentColor);
        this.previewPaint.setStyle(Paint.Style.STROKE);
        this.previewPaint.setStrokeCap(Paint.Cap.ROUND);
        this.previewPaint.setStrokeJoin(Paint.Join.ROUND);
        this.previewPaint.setStrokeWidth(this.defaultSize);
        this.previewPaint.setColor(this.currentColor);
        // The overlay transfer mode is set once here, and blendPaint is not changed anywhere else
        // in this class.
        this.blendPaint.setXfermode(this.overlayMode);
    }
}
