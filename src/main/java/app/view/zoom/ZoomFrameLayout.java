/*
 * A plain FrameLayout that ZoomImageView pans and scales in step with its image.
 */
package app.view.zoom;

import android.content.Context;
import android.widget.FrameLayout;

public class ZoomFrameLayout extends FrameLayout {

    public ZoomFrameLayout(Context context) {
        super(context);
    }
}
