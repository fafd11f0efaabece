/*
 * Runs after the fetch-and-activate chain that RemoteConfigActivator attaches it to, and launches
 * a ConfigLogCoroutine in the splash activity's scope. The task's outcome is ignored, so the
 * coroutine starts after a failure as well as after a success.
 */
package g.e.a;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belnerio.gallerypro.SplashActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import gallery.aspectratio.ViewUtils;

public final class ConfigFetchCompleteListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigFetchCompleteListener(SplashActivity splashActivity, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        ViewUtils.launch(activity.scope, null, null, new ConfigLogCoroutine(remoteConfig, null), 3, null);
    }
}
