package common.helpers;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.selection.request.ReloadDataEvent;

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
        bus.post(new ReloadDataEvent());
    }

    /** Gives {@code styled} (a text) the dark style and returns the activity's view {@code nextId}. */
    public static View styleDarkTextAndFind(View checked, String name, View styled, Activity activity, int nextId) {
        Intrinsics.checkNotNullExpressionValue(checked, name);
        app.util.view.ViewUtils.setDarkTextColor((TextView) styled);
        return activity.findViewById(nextId);
    }

    /** Gives {@code styled} (a text) the light style and returns the activity's view {@code nextId}. */
    public static View styleLightTextAndFind(View checked, String name, View styled, Activity activity, int nextId) {
        Intrinsics.checkNotNullExpressionValue(checked, name);
        app.util.view.ViewUtils.setLightTextColor((TextView) styled);
        return activity.findViewById(nextId);
    }

    /** Gives {@code styled} (an icon) the dark style and returns the activity's view {@code nextId}. */
    public static View styleDarkIconAndFind(View checked, String name, View styled, Activity activity, int nextId) {
        Intrinsics.checkNotNullExpressionValue(checked, name);
        app.util.view.ViewUtils.setDarkIconTint((ImageView) styled);
        return activity.findViewById(nextId);
    }

    /** Gives {@code styled} (an icon) the light style and returns the activity's view {@code nextId}. */
    public static View styleLightIconAndFind(View checked, String name, View styled, Activity activity, int nextId) {
        Intrinsics.checkNotNullExpressionValue(checked, name);
        app.util.view.ViewUtils.setLightIconTint((ImageView) styled);
        return activity.findViewById(nextId);
    }

    /** The value of [liveData]; it must be set (Kotlin's value!!). */
    public static Object requireValue(androidx.lifecycle.LiveData<?> liveData, String message) {
        Object value = liveData.getValue();
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Null-checks a looked-up view, gives [styled] the dark button background, returns the fragment's view. */
    public static android.view.View setDarkBackgroundAndGetRoot(android.view.View view, String name, android.view.View styled, androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        app.util.view.ViewUtils.setDarkBackground(styled);
        return fragment.getView();
    }

    /** Null-checks the view, makes it visible and returns the fragment's view (to look up the next one). */
    public static android.view.View showAndGetRoot(android.view.View view, String name, android.view.View same, androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        same.setVisibility(android.view.View.VISIBLE);
        return fragment.getView();
    }

    /** Fades the view to the alpha over the duration and returns the fragment's view. */
    public static android.view.View fadeAndGetRoot(android.view.View view, float alpha, long duration, androidx.fragment.app.Fragment fragment) {
        view.animate().alpha(alpha).setDuration(duration);
        return fragment.getView();
    }

    /** Styles a separator line dark (the line found under [name]) and returns the fragment's view for the next lookup. */
    public static android.view.View setDarkLineAndGetRoot(android.view.View line, String name, android.view.View sameLine, androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullExpressionValue(line, name);
        app.util.view.ViewUtils.setDarkLineColor(sameLine);
        return fragment.getView();
    }

    /** Styles a separator line light and returns the fragment's view for the next lookup. */
    public static android.view.View setLightLineAndGetRoot(android.view.View line, String name, android.view.View sameLine, androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullExpressionValue(line, name);
        app.util.view.ViewUtils.setLightLineColor(sameLine);
        return fragment.getView();
    }
}
