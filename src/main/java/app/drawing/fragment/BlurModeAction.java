package app.drawing.fragment;

import android.view.View;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingMode;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Records Blur before updateBrushModeButtons so the buttons reflect it, then switches the drawing
 * view to BLUR.
 */
public final class BlurModeAction extends Lambda implements Function0<Unit> {
    public final BrushFragment fragment;

    public BlurModeAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override // j.q.b.Function0
    public Object invoke() {
        this.fragment.brushMode = BrushTool.Blur;
        this.fragment.updateBrushModeButtons();
        View view = this.fragment.getView();
        ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).setCurrentDrawingMode(DrawingMode.BLUR);
        return Unit.INSTANCE;
    }
}
