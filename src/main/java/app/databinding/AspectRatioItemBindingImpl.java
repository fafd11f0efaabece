/*
 * Fills an aspect-ratio list item's views from its AspectRatioItemViewState. setItem stores the
 * state, sets a dirty bit and requests a rebind. The framework then calls executeBindings, which
 * takes and clears the flags under the lock and, when the item is non-null, derives the
 * background, icon, label and colours from it. Selection picks between the item's active and
 * passive colours for the background, the text and the icon tint. hasPendingBindings and
 * invalidateAll read and reset the same flag word.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.AspectRatioItemViewState;

public class AspectRatioItemBindingImpl extends AspectRatioItemBinding {

    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final AppCompatImageView iconView;

    public AspectRatioItemBindingImpl(DataBindingComponent component, View view) {
        // Four slots are requested with no id table, and the private constructor reads them by
        // index: 0 container, 1 layout, 2 icon, 3 name text.
        this(component, view, mapBindings(component, view, 4, null));
    }

    // The views are mapped once and then handed to the superclass
    private AspectRatioItemBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (RelativeLayout) objArr[1], (AppCompatTextView) objArr[3]);

        // mapBindings locates these views by their binding tags; clearing the tags afterwards
        // leaves each mapped view untagged.
        this.layout.setTag(null);
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.iconView = (AppCompatImageView) objArr[2];
        this.iconView.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 forces the first pass; setItem adds bit 0; executeBindings acts on either via
            // the mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        Drawable drawable = null;
        CharSequence charSequence = null;
        Drawable drawable2 = null;
        int i2 = 0;
        int i3 = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setItem that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AspectRatioItemViewState aspectRatioItemViewState = this.item;
        // With a null item nothing is computed here and the second block is skipped too, so the
        // views keep whatever they last showed.
        if ((j & 3) != 0 && aspectRatioItemViewState != null) {
            // Text color follows the selection state, in the item's text colours.
            i3 = aspectRatioItemViewState.isSelected ? aspectRatioItemViewState.aspectRatioItem.socialActiveColor : aspectRatioItemViewState.aspectRatioItem.socialPassiveColor;
            Context context2 = getRoot().getContext();
            int i4 = aspectRatioItemViewState.aspectRatioItem.socialMediaImageRes;
            // A resource id of 0 means the item has no icon; drawable stays null and
            // setImageDrawable(null) clears the icon.
            if (i4 != 0) {
                drawable = AppCompatResources.getDrawable(context2, i4);
            }
            Context context3 = getRoot().getContext();
            String string = context3.getString(aspectRatioItemViewState.aspectRatioItem.aspectRatioNameRes);
            i2 = aspectRatioItemViewState.isSelected ? aspectRatioItemViewState.aspectRatioItem.socialActiveColor : aspectRatioItemViewState.aspectRatioItem.socialPassiveColor;
            Context context4 = getRoot().getContext();
            // A new background is built on every pass; shape 0 is a rectangle, the corners are
            // rounded by the dimension resource, and setColor gives a solid fill in place of the
            // empty colour array.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{});
            gradientDrawable.setCornerRadius(context4.getResources().getDimensionPixelSize(R.dimen.aspect_lib_shape_radius));
            gradientDrawable.setShape(0);
            // For example, a selected item gets activeColor behind it and socialActiveColor on its
            // text and icon, while an unselected one gets passiveColor and socialPassiveColor.
            if (aspectRatioItemViewState.isSelected) {
                gradientDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.activeColor);
            } else if (!aspectRatioItemViewState.isSelected) {
                gradientDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.passiveColor);
            }
            charSequence = string;
            drawable2 = gradientDrawable;
        }
        if ((j & 3) != 0 && aspectRatioItemViewState != null) {
            this.layout.setBackground(drawable2);
            RelativeLayout relativeLayout = this.layout;
            // The layout params are changed in place and then set back, so the parent lays the
            // item out again. Height comes from the unselected-height resource and width from the
            // selected-width resource.
            ViewGroup.LayoutParams layoutParams2 = relativeLayout.getLayoutParams();
            Context context5 = relativeLayout.getContext();
            layoutParams2.height = context5.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.aspectRatioUnselectedHeightRes);
            Context context6 = relativeLayout.getContext();
            layoutParams2.width = context6.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.aspectRatioSelectedWidthRes);
            relativeLayout.setLayoutParams(layoutParams2);
            this.iconView.setImageDrawable(drawable);
            this.nameText.setTextColor(i3);
            AppCompatTextView appCompatTextView = this.nameText;
            CharSequence text = appCompatTextView.getText();
            // Only replace the text when its contents actually changed
            if (charSequence != text && (charSequence != null || text.length() != 0)) {
                // Spanned labels are compared with equals, so a change in spans alone still counts
                // as changed.
                if (charSequence instanceof Spanned) {
                    if (!charSequence.equals(text)) {
                        appCompatTextView.setText(charSequence);
                    }
                } else {
                    boolean textChanged = true;
                    compareText: {
                        // If exactly one side is null, this test fails and textChanged stays true.
                        if ((charSequence == null) == (text == null)) {
                            if (charSequence != null) {
                                int length = charSequence.length();
                                if (length == text.length()) {
                                    // Tracing "4:3" over "4:3": the lengths match and no character
                                    // differs, so textChanged becomes false and setText is
                                    // skipped. "16:9" over "4:3" fails the length check and is
                                    // set.
                                    for (int index = 0; index < length; index++) {
                                        if (charSequence.charAt(index) != text.charAt(index)) {
                                            break compareText;
                                        }
                                    }
                                    textChanged = false;
                                }
                            } else {
                                textChanged = false;
                            }
                        }
                    }
                    if (textChanged) {
                        appCompatTextView.setText(charSequence);
                    }
                }
            }
            if (SDK_INT >= 8) {
                // The icon is tinted with the same selection colour as the text.
                this.iconView.setColorFilter(i2);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or setItem until the next executeBindings zeroes the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(AspectRatioItemViewState item) {
        // The item is assigned before the bit is set, so the pass that the bit schedules reads
        // this item.
        this.item = item;
        synchronized (this) {
            // Bit 0 marks the item changed; executeBindings rebinds when bit 0 or bit 1 is set.
            this.mDirtyFlags |= 1L;
        }
        synchronized (this) {
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 0 rather than adding to it, which still passes
            // the mask check in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the item can be supplied only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }
}
