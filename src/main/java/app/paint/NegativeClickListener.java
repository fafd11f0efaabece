/*
 * Handles taps on the dialog's negative button by running its negativeAction.
 */
package app.paint;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View it) {
        ConfirmDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> negativeAction = dialog.negativeAction;
        Object result;
        // When an action is set, it runs and the listener does not dismiss; the dialog is closed
        // here only when negativeAction is null.
        if (negativeAction != null) {
            negativeAction.invoke();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            dialog.dismiss();
        }
    }

    public NegativeClickListener(ConfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
