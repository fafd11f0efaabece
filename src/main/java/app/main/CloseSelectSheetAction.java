/*
 * Kotlin no-argument callback that records a Sentry breadcrumb for the click, then asks the
 * activity to hide its select bottom sheet.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CloseSelectSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity this$0;

    public CloseSelectSheetAction(MainActivity activity) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.this$0 = activity;
    }

    @Override
    public final Unit invoke() {
        // Logged first, so the breadcrumb exists even if hiding throws.
        Sentry.addBreadcrumb("Click on Close bottom sheet Select");
        // Closes with the default: the caller resets its selection.
        this.this$0.hideSelectBottomSheet();
        return Unit.INSTANCE;
    }
}
