package app.drawing.fragment;

import androidx.fragment.app.Fragment;

import f.n.b.FragmentManager;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Does nothing when the fragment has no parent fragment or the parent's child fragment manager is
 * null.
 */
public final class PopChildFragmentsAction extends Lambda implements Function0<Unit> {
    public final BrushFragment fragment;

    public PopChildFragmentsAction(BrushFragment brushFragment) {
        super(0);
        this.fragment = brushFragment;
    }

    @Override // j.q.b.Function0
    public Object invoke() {
        Fragment parentFragment = this.fragment.getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                childFragmentManager.X();
            }
        }
        return Unit.INSTANCE;
    }
}
