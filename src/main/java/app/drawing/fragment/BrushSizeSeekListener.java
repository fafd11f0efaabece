/*
 * Seek bar listener that turns the brush-size slider into a stroke width. Each progress change
 * converts the value from dp to pixels with the display density and writes it into the drawing
 * view and into a scaled preview card. Starting a drag calls ViewUtils.fadeOut on the preview
 * container, and stopping the drag calls ViewUtils.fadeIn.
 */
package app.drawing.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingView;

import gallery.aspectratio.ViewUtils;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BrushFragment fragment;

    public BrushSizeSeekListener(BrushFragment brushFragment) {
        this.fragment = brushFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        View view = this.fragment.getView();
        DrawingView drawingView = ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).drawingView;
        int progress = seekBar.getProgress();
        Context context = drawingView.getContext();
        // Progress counts in dp, so multiplying by density gives pixels; for example progress 10
        // at density 2.75 gives 27.5 px.
        float pixelsFloat = (((float) context.getResources().getDisplayMetrics().density) * ((float) progress));
        // One pixel value goes to eraserSize, currentSize and the path paint's stroke width, so
        // erasing and painting use the same width.
        drawingView.eraserSize = pixelsFloat;
        Context context2 = drawingView.getContext();
        drawingView.currentSize = (((float) context2.getResources().getDisplayMetrics().density) * ((float) progress));
        Paint paint = drawingView.pathPaint;
        Context context3 = drawingView.getContext();
        paint.setStrokeWidth(((float) context3.getResources().getDisplayMetrics().density) * ((float) progress));
        BrushFragment brushFragment = this.fragment;
        // getContext() is null while the fragment is detached; valueOf then stays null and the
        // preview keeps its old scale.
        Context context4 = brushFragment.getContext();
        // Scale the size preview relative to its own width
        Float valueOf;
        if (context4 == null) {
            valueOf = null;
        } else {
            valueOf = Float.valueOf(((float) newProgress) * context4.getResources().getDisplayMetrics().density);
        }
        Float f2 = null;
        if (valueOf != null) {
            float floatValue = valueOf.floatValue();
            View view2 = this.fragment.getView();
            // The scale is the brush width over the preview card's width: a 27.5 px brush over a
            // 55 px-wide card gives 0.5, which halves the card.
            f2 = Float.valueOf(floatValue / ((CardView) (view2 == null ? null : view2.findViewById(R.id.brush_size_view))).getWidth());
        }
        if (f2 != null) {
            float floatValue2 = f2.floatValue();
            View view3 = this.fragment.getView();
            // Before layout the width is 0, and the float division above gives Infinity, or NaN
            // for progress 0. This check keeps such a value away from setScaleX and setScaleY.
            if (((CardView) (view3 == null ? null : view3.findViewById(R.id.brush_size_view))).getWidth() > 0) {
                View view4 = this.fragment.getView();
                ((CardView) (view4 == null ? null : view4.findViewById(R.id.brush_size_view))).setScaleX(floatValue2);
                // Both axes get the same factor, so the card keeps its proportions while it
                // resizes.
                View view5 = this.fragment.getView();
                ((CardView) (view5 == null ? null : view5.findViewById(R.id.brush_size_view))).setScaleY(floatValue2);
            }
        }
    }

    /**
     * The container is looked up again on each call, and is null once the fragment has no view.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        View view = this.fragment.getView();
        View sizeViewContainer = view == null ? null : view.findViewById(R.id.brush_size_view_container);
        ViewUtils.fadeOut(sizeViewContainer);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        View view = this.fragment.getView();
        View sizeViewContainer = view == null ? null : view.findViewById(R.id.brush_size_view_container);
        ViewUtils.fadeIn(sizeViewContainer);
    }
}
