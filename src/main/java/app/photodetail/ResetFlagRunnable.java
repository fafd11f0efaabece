/*
 * Clears the fragment's transitionEnabled flag.
 */
package app.photodetail;

public final class ResetFlagRunnable implements Runnable {
    public final PhotoDetailFragment owner;

    public ResetFlagRunnable(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoDetailFragment this_ = this.owner;
        // Unlike the other runnables, this one runs even when the fragment is stopped.
        this_.transitionEnabled = false;
    }
}
