package g.e.a;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belnerio.gallerypro.SplashActivity;

import g.d.d.y.FirebaseRemoteConfig;
import app.remote.cache.ConfigFetchHandler;

public final class RemoteConfigActivator implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigActivator(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity splashActivity) {
        this.remoteConfig = firebaseRemoteConfig;
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        SplashActivity splashActivity = this.activity;
        ConfigFetchHandler configFetchHandler = firebaseRemoteConfig.g_3;
        long minimumFetchInterval = configFetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j);
        configFetchHandler.f.b().continueWithTask(configFetchHandler.c, new g.d.d.y.q.g_2(configFetchHandler, minimumFetchInterval)).onSuccessTask(g.d.d.y.d_2.a).onSuccessTask(firebaseRemoteConfig.c, new g.d.d.y.b(firebaseRemoteConfig)).addOnCompleteListener(splashActivity, new ConfigFetchCompleteListener(splashActivity, firebaseRemoteConfig));
    }
}
