package app.photodetail;

import com.common.util.helper.ViewLookup;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;
import m.a.a.EventBus;

/**
 * Does exactly what EventBusRegisterAction does: calls handleEventBus with the default bus, then
 * shows loading.
 */
public final class EventBusUnregisterAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {
        ViewLookup.handleEventBus(EventBus.b());
        this.owner.showLoading();
        return Unit.a;
    }

    public EventBusUnregisterAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }
}
