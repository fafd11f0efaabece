package app.photodetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the title fades back in, isLoading is cleared so the next photo tap hides the controls
 * again.
 */
public final class TitleHideListener extends AnimatorListenerAdapter {
    public final PhotoDetailFragment fragment;

    public TitleHideListener(PhotoDetailFragment photoDetailFragment) {
        this.fragment = photoDetailFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.fragment.isLoading = false;
    }
}
