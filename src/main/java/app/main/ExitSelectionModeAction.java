/*
 * When invoked as a no-argument Kotlin function, starts the stored activity's purchase flow and
 * returns Unit.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitSelectionModeAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity $activity;

    public ExitSelectionModeAction(MainActivity mainActivity) {
        super(0);
        this.$activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        this.$activity.startPurchaseFlow();
        return Unit.INSTANCE;
    }
}
