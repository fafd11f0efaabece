package app.foryou.ui;

import android.view.View;

import com.belnerio.gallerypro.R;

import f.q.Observer;

import app.util.ViewUtils;

import j.q.c.Intrinsics;

/**
 * Shows fr_for_you_container when the observed value is true and hides it when false.
 */
public final class ForYouVisibilityObserver implements Observer {
    public final ForYouFragment fragment;

    public ForYouVisibilityObserver(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    @Override // f.q.Observer
    public final void onChanged(Object obj) {
        ForYouFragment forYouFragment = this.fragment;
        // The emitted value must be a Boolean. Any other type fails this cast.
        Boolean bool = (Boolean) obj;
        int i2 = ForYouFragment.DEFAULT_INDEX;
        Intrinsics.e(forYouFragment, "this$0");
        Intrinsics.d(bool, "it");
        if (bool.booleanValue()) {
            View view = forYouFragment.getView();
            View container = view == null ? null : view.findViewById(R.id.fr_for_you_container);
            Intrinsics.d(container, "fr_for_you_container");
            ViewUtils.show(container);
            return;
        }
        View view2 = forYouFragment.getView();
        View container2 = view2 == null ? null : view2.findViewById(R.id.fr_for_you_container);
        Intrinsics.d(container2, "fr_for_you_container");
        ViewUtils.hide(container2);
    }
}
