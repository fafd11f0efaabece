/* Stand-in (stubs/): the KProgressHUD library: a small dialog with a spinner and a label. */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final LinearLayout box;
    private final ProgressBar spinner;
    private final TextView label;
    private float dimAmount;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        spinner = new ProgressBar(context);
        label = new TextView(context);
        box.addView(spinner);
        box.addView(label);
        dialog.setContentView(box);
    }

    public KProgressHUD setStyle(Style style) {
        // This stub ignores the style, while the library uses it to pick the indicator view.
        return this;
    }

    public KProgressHUD setLabel(String text, int color) {
        label.setText(text);
        label.setTextColor(color);
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        // This stub paints a flat fill, while the library draws a rounded box.
        box.setBackgroundColor(color);
        return this;
    }

    public KProgressHUD setSpinnerColor(int color) {
        spinner.getIndeterminateDrawable().setTint(color);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int speed) {
        // This stub ignores the speed, while the library scales the spin animation by it.
        return this;
    }

    public KProgressHUD setDimAmount(float amount) {
        dimAmount = amount;
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(dimAmount);
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
