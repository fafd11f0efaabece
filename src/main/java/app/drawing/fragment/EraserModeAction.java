/*
 * Zero-argument function object that switches a BrushFragment into eraser mode. It stores
 * BrushTool.Eraser in the fragment's brushMode, has the fragment refresh its mode buttons, then
 * passes DrawingMode.ERASER to the brush_drawing_view container.
 */
package app.drawing.fragment;

import android.view.View;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EraserModeAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public EraserModeAction(BrushFragment brushFragment) {
        // The 0 passed to Lambda is the arity, since invoke takes no arguments.
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.brushMode = BrushTool.Eraser;
        this.fragment.updateBrushModeButtons();
        View view = this.fragment.getView();
        ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).setCurrentDrawingMode(DrawingMode.ERASER);
        return Unit.INSTANCE;
    }
}
