/*
 * Declares the two views of an aspect-ratio list item, a RelativeLayout and its name text, plus
 * the item state that the generated subclass reads. A new state enters through setItem, which the
 * subclass implements by storing it and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gallery.aspectratio.AspectRatioItemViewState;

public abstract class AspectRatioItemBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    public final AppCompatTextView nameText;
    /**
     * Not final so that setItem can replace it; each binding pass reads the current value afresh.
     */
    public AspectRatioItemViewState item;

    public AspectRatioItemBinding(Object obj, View view, int i2, RelativeLayout layout, AppCompatTextView text) {
        super(obj, view, i2);
        this.layout = layout;
        this.nameText = text;
    }

    public abstract void setItem(AspectRatioItemViewState item);
}
