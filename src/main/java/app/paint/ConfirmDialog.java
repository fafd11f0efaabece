/*
 * A modal dialog with an optional title, a message, a positive button and an optional negative
 * button, all taken from values set in the constructor. onCreate copies those fields into the
 * layout once, so they must be set before the dialog is first shown, and later changes to the
 * fields do not update the visible views. The buttons pass clicks to PositiveClickListener and
 * NegativeClickListener. These read the action fields at click time and decide whether to dismiss.
 */
package app.paint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.belnerio.gallerypro.R;

import app.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmDialog extends Dialog {
    @Nullable
    public Function0<Unit> positiveAction;
    @Nullable
    public Function0<Unit> negativeAction;
    @Nullable
    public String title;
    @NotNull
    public String message;
    @NotNull
    public String positiveText;
    public boolean showNegative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.setContentView(R.layout.custom_view_dialog);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }

        TextView textView = (TextView) this.findViewById(R.id.tv_message);
        textView.setText(this.message);
        textView = (TextView) this.findViewById(R.id.bt_yes);
        textView.setText(this.positiveText);
        TextView negativeButton;
        if (this.showNegative) {
            negativeButton = (TextView) this.findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(negativeButton, "bt_no");
            ViewUtils.show(negativeButton);
        } else {
            negativeButton = (TextView) this.findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(negativeButton, "bt_no");
            ViewUtils.hide(negativeButton);
        }

        // The title is shown only when it is non-null and contains a non-whitespace character, so
        // null, "" and "   " all hide the title view.
        String currentTitle = this.title;
        boolean hasTitle;
        if (currentTitle != null) {
            hasTitle = false;
            if (!StringsKt.isBlank(currentTitle)) {
                hasTitle = true;
            }
        } else {
            hasTitle = false;
        }

        if (hasTitle) {
            textView = (TextView) this.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
            ViewUtils.show(textView);
            textView = (TextView) this.findViewById(R.id.tv_title);
            textView.setText(this.title);
        } else {
            textView = (TextView) this.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
            ViewUtils.hide(textView);
        }

        textView = (TextView) this.findViewById(R.id.bt_yes);
        // Both listeners are attached even when the negative button is hidden; a hidden view
        // receives no taps.
        textView.setOnClickListener(new PositiveClickListener(this));
        textView = (TextView) this.findViewById(R.id.bt_no);
        textView.setOnClickListener(new NegativeClickListener(this));
    }

    public ConfirmDialog(@NotNull Context context, @Nullable String title, @NotNull String message, @NotNull String positiveTextButton, boolean showNegative, @Nullable Function0<Unit> positiveAction, @Nullable Function0<Unit> negativeAction, int defaults) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveTextButton, "positiveTextButton");
        // Bit 16 of defaults forces the negative button on, bit 32 drops the positive action.
        if ((defaults & 16) != 0) {
            showNegative = true;
        }

        if ((defaults & 32) != 0) {
            positiveAction = null;
        }

        this.title = title;
        this.message = message;
        this.positiveText = positiveTextButton;
        // Example: defaults 48 (16 + 32), with showNegative false and a non-null positiveAction,
        // stores showNegative true and positiveAction null, because the parameters are rewritten
        // before these fields are assigned.
        this.showNegative = showNegative;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
        // Tapping outside the dialog does not close it, so it closes through its buttons or other
        // cancel paths such as the back key.
        this.setCanceledOnTouchOutside(false);
    }
}
