/*
 * Completion listener that, once its triggering task ends in any state, runs Firebase Remote
 * Config's fetch-then-activate chain directly. It then attaches ConfigFetchCompleteListener to the
 * final task.
 */
package g.e.a;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belnerio.gallerypro.SplashActivity;

import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FetchResponseContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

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
        ConfigFetchHandler configFetchHandler = firebaseRemoteConfig.fetchHandler;
        // Throttling uses the interval saved in metadata, or the handler's default constant when
        // no value has been saved.
        long minimumFetchInterval = configFetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Cached configs feed the fetch, and activation runs only if the fetch succeeds. The
        // completion listener is scoped to the activity, so it is removed if the activity stops
        // before the chain ends.
        configFetchHandler.fetchedConfigsCache.get().continueWithTask(configFetchHandler.executor, new FetchContinuation(configFetchHandler, minimumFetchInterval)).onSuccessTask(FetchResponseContinuation.INSTANCE).onSuccessTask(firebaseRemoteConfig.executor, new ActivateContinuation(firebaseRemoteConfig)).addOnCompleteListener(splashActivity, new ConfigFetchCompleteListener(splashActivity, firebaseRemoteConfig));
    }
}
