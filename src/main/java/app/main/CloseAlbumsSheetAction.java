/*
 * Click handler for closing the albums sheet: it records a Sentry breadcrumb, then asks the
 * activity to hide the sheet, and returns Unit as a Kotlin no-argument function.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAlbumsSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public CloseAlbumsSheetAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Close bottom sheet Albums");
        this.activity.hideAlbumsSheet();
        return Unit.INSTANCE;
    }
}
