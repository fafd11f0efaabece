/* Stand-in (stubs/): LingverApplicationCallbacks, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class LingverApplicationCallbacks implements ComponentCallbacks {
    private final c callback;

    public LingverApplicationCallbacks(c callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        callback.invoke(newConfig);
    }

    @Override
    public void onLowMemory() {
    }
}
