/*
 * Zero-argument function object that redoes one stroke on the fragment's drawing view. It moves
 * the top of redoHistory back onto pathHistory, reports the change in availability through the
 * view's optional DrawingCallback, and invalidates the view. UndoAction moves entries the opposite
 * way between the same two stacks.
 */
package app.drawing.fragment;

import android.view.View;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.paint.DrawingCallback;
import app.paint.DrawingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedoAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public RedoAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        View view = this.fragment.getView();
        DrawingView drawingView = ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).drawingView;
        // When redoHistory is empty, nothing moves and no callback fires, but the view is still
        // invalidated below.
        if (drawingView.redoHistory.size() > 0) {
            // Both stacks are last-in first-out. If strokes A then B were drawn, undo twice pushes
            // B and then A onto redoHistory, so redo restores A first.
            drawingView.pathHistory.push(drawingView.redoHistory.pop());
            DrawingCallback drawingCallback = drawingView.callback;
            if (drawingCallback != null) {
                // onUndoAvailable fires on every successful redo.
                drawingCallback.onUndoAvailable();
            }
            // onRedoUnavailable fires only when this redo left redoHistory empty.
            if (drawingView.redoHistory.isEmpty()) {
                DrawingCallback drawingCallback2 = drawingView.callback;
                if (drawingCallback2 != null) {
                    drawingCallback2.onRedoUnavailable();
                }
            }
        }
        drawingView.invalidate();
        return Unit.INSTANCE;
    }
}
