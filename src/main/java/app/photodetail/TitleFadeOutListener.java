package app.photodetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import gallery.aspectratio.ViewUtils;

/**
 * Runs when the title fade-out ends. It leaves the title gone and controlsHidden true, and the next
 * photo tap reads that as hidden controls to bring back.
 */
public final class TitleFadeOutListener extends AnimatorListenerAdapter {
    public final PhotoDetailFragment fragment;

    public TitleFadeOutListener(PhotoDetailFragment photoDetailFragment) {
        this.fragment = photoDetailFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        View view = this.fragment.getView();
        View rl_title_view_photo_detail;
        if (view == null) {
            rl_title_view_photo_detail = null;
        } else {
            rl_title_view_photo_detail = view.findViewById(com.belnerio.gallerypro.R.id.rl_title_view_photo_detail);
        }
        // Gone only after the fade finishes, so the alpha animation stays visible.
        ViewUtils.gone(rl_title_view_photo_detail);
        this.fragment.controlsHidden = true;
    }
}
