/*
 * Zero-argument function object that undoes one stroke on the fragment's drawing view. It moves
 * the top of pathHistory onto redoHistory, reports the change in availability through the view's
 * optional DrawingCallback, and invalidates the view. RedoAction moves entries back the other way.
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

public final class UndoAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public UndoAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        View view = this.fragment.getView();
        DrawingView drawingView = ((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).drawingView;
        // When pathHistory is empty, nothing moves and no callback fires, but the view is still
        // invalidated below.
        if (drawingView.pathHistory.size() > 0) {
            // The most recent stroke is removed first. With strokes A then B, the first undo
            // pushes B onto redoHistory, so a redo right after brings B back.
            drawingView.redoHistory.push(drawingView.pathHistory.pop());
            DrawingCallback drawingCallback = drawingView.callback;
            if (drawingCallback != null) {
                // onRedoAvailable fires on every successful undo.
                drawingCallback.onRedoAvailable();
            }
            // onUndoUnavailable fires only when this undo left pathHistory empty.
            if (drawingView.pathHistory.isEmpty()) {
                DrawingCallback drawingCallback2 = drawingView.callback;
                if (drawingCallback2 != null) {
                    drawingCallback2.onUndoUnavailable();
                }
            }
        }
        drawingView.invalidate();
        return Unit.INSTANCE;
    }
}
