package app.foryou.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnerio.gallerypro.R;

/**
 * Fades separate_line_for_you and ln_top_view_for_you in or out as the scroll position crosses the
 * threshold.
 */
public final class ForYouScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ForYouFragment fragment;

    public ForYouScrollListener(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ForYouFragment forYouFragment = this.fragment;
        // While isStopped is set, scroll changes are ignored entirely.
        if (!forYouFragment.isStopped) {
            View view = forYouFragment.getView();
            // Fade the top bar out near the top of the list and back in once scrolled
            if (((ScrollView) (view == null ? null : view.findViewById(R.id.scroll_view_for_you))).getScrollY() < 40) {
                // Here topBarShown is true after the views were faded to alpha 1 and false after
                // alpha 0. Each fade therefore starts once per crossing of the 40-pixel scrollY
                // threshold, not on every scroll event.
                if (forYouFragment.topBarShown) {
                    View view2 = forYouFragment.getView();
                    ((ImageView) (view2 == null ? null : view2.findViewById(R.id.separate_line_for_you))).animate().alpha(0.0f).setDuration(190L);
                    View view3 = forYouFragment.getView();
                    ((ConstraintLayout) (view3 == null ? null : view3.findViewById(R.id.ln_top_view_for_you))).animate().alpha(0.0f).setDuration(190L);
                    // The flag flips when the animation starts, not when it ends.
                    forYouFragment.topBarShown = false;
                    return;
                }
                return;
            }
            if (!forYouFragment.topBarShown) {
                View view5 = forYouFragment.getView();
                ((ImageView) (view5 == null ? null : view5.findViewById(R.id.separate_line_for_you))).animate().alpha(1.0f).setDuration(190L);
                View view6 = forYouFragment.getView();
                ((ConstraintLayout) (view6 == null ? null : view6.findViewById(R.id.ln_top_view_for_you))).animate().alpha(1.0f).setDuration(190L);
                forYouFragment.topBarShown = true;
            }
        }
    }
}
