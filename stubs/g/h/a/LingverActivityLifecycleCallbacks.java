/* Stand-in (stubs/): LingverActivityLifecycleCallbacks, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LingverActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final b callback;

    public LingverActivityLifecycleCallbacks(b callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callback.invoke(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
