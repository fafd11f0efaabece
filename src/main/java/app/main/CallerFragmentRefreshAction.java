package app.main;

import app.ui.base.BaseFragment;
import app.selection.request.nav.ActionSheetClosedEvent;

import com.belnerio.gallerypro.main.MainActivity;

import common.helpers.ViewLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class CallerFragmentRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity $activity;

    public CallerFragmentRefreshAction(MainActivity mainActivity) {
        super(0);
        this.$activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        // hideLoading runs only after both bus calls. With no caller fragment, nothing is posted,
        // loading stays shown, and an UninitializedPropertyAccessException is thrown instead of a
        // NullPointerException.
        BaseFragment baseFragment = this.$activity.currentCallerFragment;
        if (baseFragment != null) {
            EventBus.getDefault().post(new ActionSheetClosedEvent(baseFragment, false));
            ViewLookup.notifyBus(EventBus.getDefault());
            this.$activity.hideLoading();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentCallerFragment");
        throw null;
    }
}
