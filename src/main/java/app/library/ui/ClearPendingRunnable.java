package app.library.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only resets LibraryFragment.transitioning to false; when posted, the reset waits until it runs.
 */
public final class ClearPendingRunnable implements Runnable {

    public final LibraryFragment photosFragment;

    public ClearPendingRunnable(LibraryFragment photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void run() {
        LibraryFragment photosFragment = this.photosFragment;
        int position = LibraryFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(photosFragment, "this$0");
        photosFragment.transitioning = false;
    }
}
