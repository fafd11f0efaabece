/*
 * Observer of a Boolean LiveData that restyles the For You screen's root container on each
 * emission, passing the colour work to app.util.view.ViewUtils.
 */
package app.foryou.ui;

import android.view.View;

import com.belnerio.gallerypro.R;

import androidx.lifecycle.Observer;

import app.util.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives fr_for_you_container the dark style when the observed value is true, the light one when false.
 */
public final class ForYouThemeObserver implements Observer {
    public final ForYouFragment fragment;

    public ForYouThemeObserver(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    @Override // f.q.Observer
    public final void onChanged(Object obj) {
        ForYouFragment forYouFragment = this.fragment;
        // The value is unboxed directly, so a null emission throws a NullPointerException instead
        // of choosing a theme.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            View view = forYouFragment.getView();
            View container = view == null ? null : view.findViewById(R.id.fr_for_you_container);
            // If the fragment has no view or the id is missing, this throws and names the view
            // before ViewUtils can receive a null.
            Intrinsics.checkNotNullExpressionValue(container, "fr_for_you_container");
            ViewUtils.setDarkBackground(container);
            // Returning here keeps the light branch below from also running.
            return;
        }
        View view2 = forYouFragment.getView();
        View container2 = view2 == null ? null : view2.findViewById(R.id.fr_for_you_container);
        Intrinsics.checkNotNullExpressionValue(container2, "fr_for_you_container");
        ViewUtils.setLightBackground(container2);
    }
}
