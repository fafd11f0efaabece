/*
 * Wraps one fragment as a Kotlin no-argument callback, so it can be passed wherever a Function0 is
 * expected.
 */
package app.photodetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs animateOverlay on the owner with false as the flag.
 */
public final class CloseDetailAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public CloseDetailAction(final PhotoDetailFragment owner) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {

        PhotoDetailFragment.animateOverlay(this.owner, false);
        // Function0 requires a Unit result.
        return Unit.INSTANCE;
    }
}
