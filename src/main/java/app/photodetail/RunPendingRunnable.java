/*
 * Runs the fragment's resumeRunnable only if the fragment is not stopped.
 */
package app.photodetail;

public final class RunPendingRunnable implements Runnable {
    public final PhotoDetailFragment owner;

    public RunPendingRunnable(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoDetailFragment this_ = this.owner;
        if (!this_.isStopped) {
            // Runs synchronously on the current thread and is not reposted.
            this_.resumeRunnable.run();
        }
    }
}
