/*
 * Acts on a boolean result. On true it hides the loading indicator, then sets up the bottom
 * sheets, fragments and tab clicks, and only then observes the view model. On false it does
 * nothing.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.belnerio.gallerypro.main.MainActivity;

public final class GalleryFolderMovedObserver implements Observer {
    public final MainActivity this$0;

    public GalleryFolderMovedObserver(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.this$0;
        Boolean bool = (Boolean) obj;
        if (bool) {
            activity.hideLoading();
            activity.setupBottomSheets();
            activity.setupFragments();
            activity.setupTabClicks();
            activity.observeViewModel();
        }
    }
}
