/*
 * Binds one fragment into a no-argument callback. The fragment stays reachable for as long as the
 * callback is held.
 */
package app.photodetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only calls removeCurrentMedia on the fragment, the same body as PermanentDeleteDoneAction.
 */
public final class DeleteDoneAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final PhotoDetailFragment fragment;

    public DeleteDoneAction(PhotoDetailFragment photoDetailFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke() {
        // The static helper takes the fragment explicitly, and each invoke calls it again.
        PhotoDetailFragment.removeCurrentMedia(this.fragment);
        return Unit.INSTANCE;
    }
}
