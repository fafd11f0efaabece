package common.helpers;

import app.selection.request.VideoRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * The project's outlined helpers, one place for what the code calls under several names.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** Asks every started screen to load its data again (BaseFragment turns it into reloadData). */
    public static void notifyBus(EventBus bus) {
        bus.post(new VideoRequest());
    }
}
