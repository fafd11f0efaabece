package app.main;

import com.belnerio.gallerypro.main.MainActivity;

public final class ActivityStateObserver implements f.q.t {
    public final MainActivity this$0;

    public ActivityStateObserver(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.this$0;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException on null; false does nothing, so setup runs only on
        // true.
        if (bool) {
            activity.hideLoading();
            // These setup steps run in this order each time true arrives; repeated true values
            // repeat them all.
            activity.setupBottomSheets();
            activity.setupFragments();
            activity.setupTabClicks();
            activity.observeViewModel();
        }
    }
}
