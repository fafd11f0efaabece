package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;
import kotlin.Unit;

public final class CloseBottomSheetAction extends j.q.c.i_2 implements Function0<Unit> {
    public final MainActivity this$0;

    public CloseBottomSheetAction(MainActivity activity) {
        super(0);
        this.this$0 = activity;
    }

    @Override
    public final Unit invoke() {
        Sentry.addBreadcrumb("Click on Close bottom sheet Select");
        // Mask 1 tells the Kotlin $default helper to use the parameter's default value in place of
        // the false passed here.
        MainActivity.hideSelectSheetDefault$default(this.this$0, false, 1);
        return Unit.INSTANCE;
    }
}
