/*
 * Stand-in (stubs/) for the device's media scanner: a Robolectric shadow of
 * MediaScannerConnection.scanFile that adds, updates or removes the media provider's row of each
 * path (bucket from the parent folder, media type from the extension, dates from the file), then
 * calls onScanCompleted(path, uri) on the main thread. Registered in robolectric.properties.
 */
package host.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    private static final Uri FILES = MediaStore.Files.getContentUri("external");

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = scan(context, path);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
            }
        }
    }

    /** Brings the row of one path up to date; returns its uri, or null when it has none now. */
    static Uri scan(Context context, String path) {
        File file = new File(path);
        int mediaType = mediaType(file.getName());
        String[] args = {file.getAbsolutePath()};
        if (!file.isFile() || mediaType == 0 || hidden(file)) {
            context.getContentResolver().delete(FILES, "_data=?", args);
            return null;
        }
        long dateAdded = System.currentTimeMillis() / 1000;
        ContentValues values = new ContentValues();
        try (Cursor c = context.getContentResolver().query(FILES, new String[] {"_id", "date_added"}, "_data=?", args, null)) {
            if (c != null && c.moveToFirst()) {
                dateAdded = c.getLong(1);
                values.put("_id", c.getLong(0)); // a file scanned again keeps its uri, as on the device
            }
        }
        String parent = file.getParentFile().getAbsolutePath();
        String name = file.getName();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("bucket_id", String.valueOf(parent.toLowerCase(Locale.ROOT).hashCode()));
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("media_type", mediaType);
        values.put("mime_type", mimeType(name));
        values.put("date_added", dateAdded);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("_size", file.length());
        return context.getContentResolver().insert(FILES, values);
    }

    /** As on the device: folders whose name starts with a dot, or that hold .nomedia, are not indexed. */
    private static boolean hidden(File file) {
        for (File dir = file.getParentFile(); dir != null; dir = dir.getParentFile()) {
            if (dir.getName().startsWith(".") || new File(dir, ".nomedia").exists()) {
                return true;
            }
        }
        return false;
    }

    private static int mediaType(String name) {
        String ext = extension(name);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return 1;
            case "mp4": case "3gp": case "mkv": case "webm": case "mov":
                return 3;
            default:
                return 0;
        }
    }

    private static String mimeType(String name) {
        String ext = extension(name);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            default: return (mediaType(name) == 3 ? "video/" : "image/") + ext;
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
