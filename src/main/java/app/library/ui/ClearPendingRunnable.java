/*
 * Runnable that, when run, sets the given LibraryFragment's transitioning flag to false; it keeps
 * no other state and does nothing else.
 */
package app.library.ui;

public final class ClearPendingRunnable implements Runnable {

    public final LibraryFragment photosFragment;

    public ClearPendingRunnable(LibraryFragment photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void run() {
        LibraryFragment photosFragment = this.photosFragment;
        photosFragment.transitioning = false;
    }
}
