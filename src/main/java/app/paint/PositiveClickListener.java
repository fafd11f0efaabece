/*
 * Handles taps on the dialog's positive button by running its positiveAction, if one is set.
 */
package app.paint;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View it) {
        ConfirmDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> positiveAction = dialog.positiveAction;
        Object result;
        if (positiveAction != null) {
            positiveAction.invoke();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            dialog.dismiss();
        }

        // This dismiss runs after every tap whose action returns normally, so the dialog closes
        // after the positive button with or without an action.
        dialog.dismiss();
    }

    public PositiveClickListener(ConfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
