/*
 * Swaps the view shown on screen when run, unless the fragment is stopped.
 */
package app.photodetail;

import android.view.View;

import com.belnerio.gallerypro.R;
import gallery.aspectratio.ViewUtils;

public final class HideTransitionViewsRunnable implements Runnable {
    public final PhotoDetailFragment owner;

    public HideTransitionViewsRunnable(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoDetailFragment this_ = this.owner;
        // When isStopped is set, the run is skipped entirely and all three views keep their
        // current visibility.
        if (!this_.isStopped) {
            View view = this_.getView() == null ? null : this_.getView().findViewById(R.id.iv_fake_for_transition);
            // Hides the transition image and the gesture-blocking view, then reveals the photo
            // recycler view.
            ViewUtils.setGone(view);
            view = this_.getView() == null ? null : this_.getView().findViewById(R.id.v_fake_for_blocking_gesture);
            ViewUtils.setGone(view);
            View recyclerView = this_.getView() == null ? null : this_.getView().findViewById(R.id.rv_photo_detail);
            ViewUtils.setVisible(recyclerView);
        }
    }
}
