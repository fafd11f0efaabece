/*
 * Shared listener that swallows every touch.
 */
package app.photodetail;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker INSTANCE = new TouchBlocker();

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        // Returning true marks the event as consumed, so the view's own onTouchEvent does not
        // receive it.
        return true;
    }
}
