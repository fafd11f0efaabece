package app.photodetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the title fades back in, controlsHidden is cleared so the next photo tap hides the controls
 * again.
 */
public final class TitleFadeInListener extends AnimatorListenerAdapter {
    public final PhotoDetailFragment fragment;

    public TitleFadeInListener(PhotoDetailFragment photoDetailFragment) {
        this.fragment = photoDetailFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.fragment.controlsHidden = false;
    }
}
