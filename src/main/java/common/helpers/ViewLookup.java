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

    /** The LiveData's value, which must be set (Kotlin's {@code value!!}). */
    public static Object getNonNullValue(androidx.lifecycle.LiveData<?> liveData, String expression) {
        Object value = liveData.getValue();
        if (value == null) {
            throw new NullPointerException(expression);
        }
        return value;
    }
}
