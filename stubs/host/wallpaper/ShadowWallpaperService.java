/*
 * Stand-in (stubs/) for the device's wallpaper service: WallpaperManager keeps the bitmap it is
 * given as the wallpaper. (Robolectric's own shadow needs a class that SDK 35 lacks.) Registered
 * in robolectric.properties.
 */
package host.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperService {
    private static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }

    @Implementation
    protected Bitmap getBitmap() {
        return wallpaper;
    }
}
