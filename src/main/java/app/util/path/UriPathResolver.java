package app.util.path;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a media uri. */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * The absolute path of a media provider content uri (its _data column) or of a file uri; null
     * when the uri has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        String path = uri.getPath();
        return path != null && path.startsWith("/") ? path : null;
    }
}
