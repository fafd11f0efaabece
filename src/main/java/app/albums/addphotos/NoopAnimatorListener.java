/*
 * Animator listener whose end callback only defers to the empty AnimatorListenerAdapter default.
 */
package app.albums.addphotos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NoopAnimatorListener extends AnimatorListenerAdapter {
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
  }
}
