package app.main;

import app.ui.base.BaseFragment;
import app.selection.request.nav.NavigationFlagHolder;

import com.belnerio.gallerypro.main.MainActivity;

import common.helpers.ViewLookup;
import j.Unit;
import j.q.b.Function0;
import j.q.c.Intrinsics;
import j.q.c.Lambda;
import m.a.a.EventBus;

public final class CallerFragmentReloadAction extends Lambda implements Function0<Unit> {
    public final MainActivity $activity;

    public CallerFragmentReloadAction(MainActivity mainActivity) {
        super(0);
        this.$activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        // hideLoading runs only after both bus calls. With no caller fragment, nothing is posted,
        // loading stays shown, and if Intrinsics.l returns, throw null raises a
        // NullPointerException.
        EventBus eventBus = EventBus.b();
        BaseFragment baseFragment = this.$activity.currentCallerFragment;
        if (baseFragment != null) {
            eventBus.f(new NavigationFlagHolder(baseFragment, false));
            ViewLookup.notifyBus(EventBus.b());
            this.$activity.hideLoading();
            return Unit.INSTANCE;
        }
        Intrinsics.l("currentCallerFragment");
        throw null;
    }
}
