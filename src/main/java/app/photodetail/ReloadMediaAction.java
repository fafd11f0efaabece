package app.photodetail;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Shows the error layout, then the loading state, in that order.
 */
public final class ReloadMediaAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public ReloadMediaAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.showErrorLayout();
        this.owner.showLoading();
        return Unit.a;
    }
}
