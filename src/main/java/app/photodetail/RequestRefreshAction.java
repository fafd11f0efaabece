/*
 * Default-bus refresh request used as a fragment callback.
 */
package app.photodetail;

import common.helpers.ViewLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class RequestRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public RequestRefreshAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The bus is notified first, then the loading view is shown.
        ViewLookup.notifyBus(EventBus.getDefault());
        this.owner.showLoading();
        return Unit.INSTANCE;
    }
}
