/*
 * Exposes a layout's single FrameLayout as the frame field, which the generated subclass fills
 * from slot 0 of mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public FrameBinding(Object obj, View view, int i2, FrameLayout container) {
        super(obj, view, i2);
        this.frame = container;
    }

    public final FrameLayout frame;
}
