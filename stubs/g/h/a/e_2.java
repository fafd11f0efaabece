/* Stand-in (stubs/): LingverApplicationCallbacks, the Lingver locale library (obfuscated g.h.a), a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class e_2 implements ComponentCallbacks {
    private final c callback;

    public e_2(c callback) {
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
