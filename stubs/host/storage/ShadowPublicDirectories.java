/*
 * Stand-in (stubs/) for the device's storage layout: Robolectric's Environment, with the public
 * directories (DCIM, Pictures, ...) inside external storage, as on a device, where Robolectric
 * keeps them in a tree of their own. Registered in robolectric.properties.
 */
package host.storage;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowPublicDirectories extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        File directory = type == null ? getExternalStorageDirectory() : new File(getExternalStorageDirectory(), type);
        directory.mkdirs();
        return directory;
    }
}
