/*
 * Sets the first selected image as the device wallpaper, then closes the select bottom sheet. The
 * bitmap is decoded from the media's content URI and handed to WallpaperManager. On any failure,
 * including running out of memory, a short error toast is shown instead.
 */
package app.main;

import android.app.WallpaperManager;
import android.provider.MediaStore;
import android.widget.Toast;

import app.media.model.MediaData;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity $activity;
    public final ArrayList<MediaData> selectedMediaList;

    public SetWallpaperAction(MainActivity mainActivity, ArrayList<MediaData> arrayList) {
        super(0);
        this.$activity = mainActivity;
        this.selectedMediaList = arrayList;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Wallpaper");
        WallpaperManager instance = WallpaperManager.getInstance(this.$activity.getApplicationContext());
        try {
            // Only element 0 is used. An empty list throws IndexOutOfBoundsException, which the
            // Exception handler turns into the toast.
            instance.setBitmap(MediaStore.Images.Media.getBitmap(this.$activity.getContentResolver(), this.selectedMediaList.get(0).uri));
        } catch (Exception exception) {
            Toast.makeText(this.$activity, "An error occurred when setting wallpaper!", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        } catch (OutOfMemoryError error) {
            Toast.makeText(this.$activity, "An error occurred when setting wallpaper!", Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
        // This runs after success and failure alike, so the sheet always closes.
        this.$activity.hideSelectBottomSheet(true);
        return Unit.INSTANCE;
    }
}
