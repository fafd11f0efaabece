/*
 * Animator listener that reacts only to the end of an animation, and there it just runs the
 * adapter's own onAnimationEnd handling without adding any behaviour.
 */
package app.drawing.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public AnimationEndListener() {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
