/*
 * Animator listener that does nothing at the end of an animation beyond the adapter's empty
 * default.
 */
package app.crop.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NoopAnimatorListenerAlt extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
