package common.helpers;

import android.net.Uri;

import app.selection.request.VideoRequest;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The project's outlined helpers, one place for what the code calls under several names.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The StringBuilder a data class's toString starts with. */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Null-checks what a scan listener captured, and builds its log line "prefix path uri". */
    public static String concatChecked(ArrayList<?> scanned, String scannedName, ArrayList<?> toScan, String toScanName,
            Object onDone, String onDoneName, String prefix, String path, char separator, Uri uri) {
        Intrinsics.checkNotNullParameter(scanned, scannedName);
        Intrinsics.checkNotNullParameter(toScan, toScanName);
        Intrinsics.checkNotNullParameter(onDone, onDoneName);
        return prefix + path + separator + uri;
    }

    /** Logs the message, records the scanned path and returns how many paths are scanned. */
    @SuppressWarnings("unchecked")
    public static int logAndAdd(Timber.Tree logger, String message, Object[] args, ArrayList scanned, String path) {
        logger.d(message, args);
        scanned.add(path);
        return scanned.size();
    }

    /** Asks every started screen to load its data again (BaseFragment turns it into reloadData). */
    public static void notifyBus(EventBus bus) {
        bus.post(new VideoRequest());
    }

    // --- photo detail (issue 9) ---

    /** Null-checks the view, makes it visible and returns the fragment's view (to look up the next one). */
    public static android.view.View Y(android.view.View view, String name, android.view.View same, androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        same.setVisibility(android.view.View.VISIBLE);
        return fragment.getView();
    }

    /** Fades the view to the alpha over the duration and returns the fragment's view. */
    public static android.view.View j(android.view.View view, float alpha, long duration, androidx.fragment.app.Fragment fragment) {
        view.animate().alpha(alpha).setDuration(duration);
        return fragment.getView();
    }

    /** The LiveData's value, which must be set. */
    public static Object o(androidx.lifecycle.LiveData<?> liveData, String message) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value, message);
        return value;
    }
}
