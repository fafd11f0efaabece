package app.photodetail;

import com.common.util.helper.ViewLookup;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;
import m.a.a.EventBus;

/**
 * Calls handleEventBus with the default bus, then shows the loading state.
 */
public final class EventBusRegisterAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public EventBusRegisterAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The bus call comes before the loading indicator is shown.
        ViewLookup.handleEventBus(EventBus.b());
        this.owner.showLoading();
        return Unit.a;
    }
}
