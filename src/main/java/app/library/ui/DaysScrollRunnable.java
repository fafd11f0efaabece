package app.library.ui;

/**
 * Posted by DaysListObserver after new day data arrives. It does nothing unless scrollEnabled is
 * set.
 */
public final class DaysScrollRunnable implements Runnable {
    public final LibraryDaysFragment daysFragment;

    public DaysScrollRunnable(LibraryDaysFragment libraryDaysFragment) {
        this.daysFragment = libraryDaysFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LibraryDaysFragment daysFragment = this.daysFragment;
        if (daysFragment.scrollEnabled) {
            // Uses the last index, which is -1 when mediaByDays is empty. hasPendingScroll is set
            // after this call.
            daysFragment.layoutManager.scrollToPosition(daysFragment.mediaByDays.size() - 1);
            daysFragment.hasPendingScroll = true;
            // A jump that changes no visible row reports no scroll, so the list counts as scrolled now.
            if (daysFragment.layoutManager.findLastVisibleItemPosition() == daysFragment.mediaByDays.size() - 1) {
                daysFragment.markScrolled();
            }
        }
    }
}
