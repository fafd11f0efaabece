/*
 * Click handler for the zoom-out entry of the more sheet. It records a breadcrumb, posts a
 * ZOOM_OUT DestinationActionHolder for the activity's current caller fragment on the default
 * EventBus, and then closes the more sheet.
 */
package app.main;

import app.selection.request.nav.DestinationActionHolder;
import app.ui.base.BaseFragment;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class ZoomOutAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public ZoomOutAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on zoom out");
        BaseFragment currentCallerFragment = this.activity.currentCallerFragment;
        // If no caller fragment has been set, the uninitialized-property exception is thrown
        // before anything is posted or hidden, so the sheet stays open.
        if (currentCallerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCallerFragment");
            throw null;
        }
        EventBus.getDefault().post(new DestinationActionHolder(currentCallerFragment, DestinationActionHolder.ActionType.ZOOM_OUT));
        this.activity.hideMoreSheet();
        return Unit.INSTANCE;
    }
}
