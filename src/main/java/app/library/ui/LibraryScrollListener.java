package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the header date current on every scroll and reports the first scroll to the library tab
 * once.
 */
public final class LibraryScrollListener extends RecyclerView.OnScrollListener {

    public final AllPhotosFragment libraryFragment;

    public LibraryScrollListener(AllPhotosFragment libraryFragment) {
        super();
        this.libraryFragment = libraryFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the argument check; state changes cause nothing else.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        AllPhotosFragment libraryFragment = this.libraryFragment;
        // Runs for every onScrolled call whatever dx and dy are.
        libraryFragment.updateHeaderDate(false);
        AllPhotosFragment libraryFragment2 = this.libraryFragment;
        // only on the first scroll: tell the library tab and show this page if it is waiting for it
        if (libraryFragment2.firstLoad && libraryFragment2.scrolledToEnd) {
            // Clearing firstLoad first limits the report to once until firstLoad is set again.
            libraryFragment2.firstLoad = false;
            LibraryFragment libraryTabFragment = libraryFragment2.getLibraryTabFragment();
            libraryTabFragment.dataLoaded = true;
            // The page is shown only when the days list has scrolled too; otherwise only
            // dataLoaded records the scroll.
            if (libraryTabFragment.tabsInitialized) {
                libraryTabFragment.showOnly(libraryTabFragment.getAllPhotosFragment());
            }
        }
    }
}
