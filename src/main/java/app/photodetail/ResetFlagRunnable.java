package app.photodetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the owner's transitionEnabled flag when run; it does nothing else.
 */
public final class ResetFlagRunnable implements Runnable {
    public final PhotoDetailFragment owner;

    public ResetFlagRunnable(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoDetailFragment this_ = this.owner;
        int defaultPosition = PhotoDetailFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.transitionEnabled = false;
    }
}
