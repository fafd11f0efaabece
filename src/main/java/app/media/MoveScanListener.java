/*
 * Tracks media-scanner completions for a batch of moved files and, when the count reported by
 * logAndAdd equals the size of the expected path list, posts the move-finished callback to the
 * main thread. The caller supplies both lists, and each callback appends one path to the scanned
 * list.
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

public final class MoveScanListener
  implements MediaScannerConnection.OnScanCompletedListener
  {
    /**
     * Shared, caller-owned list of scanned paths; its growing size is what the completion check
     * compares.
     */
    public final ArrayList scannedPaths;
    public final ArrayList pathsToScan;
    public final Function0 onDone;

    public MoveScanListener(ArrayList scannedPaths, ArrayList pathsToScan, Function0 onDone) {
        this.scannedPaths = scannedPaths;
        this.pathsToScan = pathsToScan;
        this.onDone = onDone;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ArrayList lPathScan = this.scannedPaths;
        ArrayList lPathAll = this.pathsToScan;
        Function0 block = this.onDone;
        String message = ViewLookup.concatChecked(lPathScan, "$listPathScanned", lPathAll, "$listPathToScan",
          block, "$onMoveDone", "qktest scanned ", path, ' ', uri);
        // Posting through a main-looper Handler makes onDone run on the UI thread, not the thread
        // that delivers the callback.
        Object[] args = new Object[0];
        // Logs, records the path and returns the scanned count; when all files scanned, dispatch completion
        if (ViewLookup.logAndAdd(Timber.Forest, message, args, lPathScan, path) == lPathAll.size())
            (new Handler(Looper.getMainLooper()))
                // Execute block on main thread
                .post(new CallbackRunnable(block));
    }
}
