/*
 * Touch listener that holds the drawing view's drawingLocked flag for as long as a press lasts.
 * Each change is followed by invalidate(), so the view redraws under the new flag.
 */
package app.drawing.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingView;

public final class BrushTouchListener implements View.OnTouchListener {
    public final BrushFragment fragment;

    public BrushTouchListener(BrushFragment brushFragment) {
        this.fragment = brushFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw action is compared, and any action other than DOWN and UP, such as MOVE, leaves
        // the flag unchanged.
        int action = motionEvent.getAction();
        // Locked while pressed (ACTION_DOWN), released on ACTION_UP
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                View view2 = fragment.getView();
                DrawingView drawingView = ((DrawingViewContainer) (view2 == null ? null : view2.findViewById(R.id.brush_drawing_view))).drawingView;
                drawingView.drawingLocked = false;
                drawingView.invalidate();
            }
        } else {
            View view3 = fragment.getView();
            DrawingView drawingView2 = ((DrawingViewContainer) (view3 == null ? null : view3.findViewById(R.id.brush_drawing_view))).drawingView;
            drawingView2.drawingLocked = true;
            drawingView2.invalidate();
        }
        // performClick runs for every event, not only on release. Returning true consumes the
        // event, so the touched view's own touch handling is skipped.
        view.performClick();
        return true;
    }
}
