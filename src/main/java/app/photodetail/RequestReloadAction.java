package app.photodetail;

import common.helpers.ViewLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

/**
 * Does exactly what RequestRefreshAction does: calls handleEventBus with the default bus, then
 * shows loading.
 */
public final class RequestReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {
        ViewLookup.notifyBus(EventBus.getDefault());
        this.owner.showLoading();
        return Unit.INSTANCE;
    }

    public RequestReloadAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }
}
