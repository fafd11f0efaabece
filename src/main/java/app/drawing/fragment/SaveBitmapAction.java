/*
 * Zero-argument function object that finishes a brush edit. The drawing view container builds the
 * result bitmap with getResultBitmap() and the fragment's BitmapReceiver gets it. Only after that
 * is the pop of the parent's child back stack requested, so the bitmap is read while the brush
 * view is still in place.
 */
package app.drawing.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;

import app.callback.BitmapReceiver;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the drawing's result bitmap to the fragment's callback, then runs the same parent-manager step as
 * PopChildFragmentsAction.
 */
public final class SaveBitmapAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public SaveBitmapAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        BrushFragment brushFragment = this.fragment;
        // A null callback means the property was never assigned, and that case is handled after
        // this block.
        BitmapReceiver bitmapReceiver = brushFragment.callback;
        if (bitmapReceiver != null) {
            View view = brushFragment.getView();
            bitmapReceiver.receive(((DrawingViewContainer) (view == null ? null : view.findViewById(R.id.brush_drawing_view))).getResultBitmap());
            // With no parent fragment, nothing is popped, but the bitmap has already been
            // delivered.
            Fragment parentFragment = this.fragment.getParentFragment();
            if (parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    childFragmentManager.popBackStack();
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only when the callback is not set yet. The call never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        // Java requires this path to end in a return or a throw, and throw null meets that rule
        // without ever being reached.
        throw null;
    }
}
