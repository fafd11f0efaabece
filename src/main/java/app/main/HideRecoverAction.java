package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRecoverAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity $activity;

    public HideRecoverAction(MainActivity mainActivity) {
        super(0);
        this.$activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        // The breadcrumb is recorded first, so it is already in the Sentry trail
        // if hideOrRecover throws.
        Sentry.addBreadcrumb("Click on Hide/Unhide/Recover");
        this.$activity.hideOrRecover();
        return Unit.INSTANCE;
    }
}
