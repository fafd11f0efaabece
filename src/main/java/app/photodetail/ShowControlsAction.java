package app.photodetail;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Runs animateOverlay on the owner with false as the flag.
 */
public final class ShowControlsAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public ShowControlsAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {

        PhotoDetailFragment.animateOverlay(this.owner, false);
        return Unit.a;
    }
}
