/*
 * Zero-argument function object that switches a BrushFragment into paint mode. It stores
 * BrushTool.Paint in brushMode, has the fragment refresh its mode buttons, then passes
 * DrawingMode.PAINT to the brush_drawing_view container.
 */
package app.drawing.fragment;

import android.view.View;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintModeAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public PaintModeAction(BrushFragment brushFragment) {
        // The 0 passed to Lambda is the arity, since invoke takes no arguments.
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.brushMode = BrushTool.Paint;
        this.fragment.updateBrushModeButtons();
        View view = this.fragment.getView();
        ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).setCurrentDrawingMode(DrawingMode.PAINT);
        return Unit.INSTANCE;
    }
}
