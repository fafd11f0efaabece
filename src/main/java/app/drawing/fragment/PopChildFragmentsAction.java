/*
 * Zero-argument function object that pops the top entry off the child back stack of the
 * BrushFragment's parent fragment. If there is no parent, it does nothing.
 */
package app.drawing.fragment;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopChildFragmentsAction extends Lambda<Unit> implements Function0<Unit> {
    public final BrushFragment fragment;

    public PopChildFragmentsAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override
    public Unit invoke() {
        Fragment parentFragment = this.fragment.getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // popBackStack only queues the pop, and the FragmentManager carries it out later
                // rather than before this call returns.
                childFragmentManager.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
