/*
 * Shared listener that behaves exactly like TouchBlocker.
 */
package app.photodetail;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        // Every event is reported as consumed.
        return true;
    }
}
