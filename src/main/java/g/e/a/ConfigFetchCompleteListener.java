package g.e.a;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belnerio.gallerypro.SplashActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import gallery.aspectratio.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigFetchCompleteListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigFetchCompleteListener(SplashActivity splashActivity, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override 
    public final void onComplete(Task task) {
        SplashActivity splashActivity = this.activity;
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        int initialState = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(task, "$noName_0");
        ViewUtils.launch(splashActivity.scope, null, null, new ConfigLogCoroutine(firebaseRemoteConfig, null), 3, null);
    }
}
