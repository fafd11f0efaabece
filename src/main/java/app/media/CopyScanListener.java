/*
 * Counts media-scanner completions for a batch of copied files and, once the count reported by
 * logAndAdd matches the size of the expected path list, posts the completion callback to the main
 * thread. Both lists are held by reference, so the caller owns them, and the scanned list grows by
 * one entry per callback.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import common.helpers.ViewLookup;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class CopyScanListener
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Paths reported so far; it is shared with the caller and appended to on every scan callback.
     */
    public final ArrayList scannedPaths;
    public final ArrayList pathsToScan;
    public final Function0 onDone;

    public CopyScanListener(ArrayList scannedPaths, ArrayList pathsToScan, Function0 onDone) {
        this.scannedPaths = scannedPaths;
        this.pathsToScan = pathsToScan;
        this.onDone = onDone;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        ArrayList lpathScan = scannedPaths;
        ArrayList lpathAll = pathsToScan;
        Function0 block = this.onDone;
        String message = ViewLookup.concatChecked(lpathScan, "$listPathScanned", lpathAll, "$listPathToScan",
                block, "$onCopyDone", "qktest scanned ", path, ' ', uri);
        // A main-looper Handler is used so onDone runs on the UI thread, whichever thread delivers
        // the scan result.
        Object[] args = new Object[0];
        // Logs, records the path and returns the scanned count; when all files scanned, dispatch completion
        if (ViewLookup.logAndAdd(Timber.Forest, message, args, lpathScan, path) == lpathAll.size())
            // Execute block on main thread
            (new Handler(Looper.getMainLooper()))
                    .post(new CallbackRunnable(block));
    }
}
