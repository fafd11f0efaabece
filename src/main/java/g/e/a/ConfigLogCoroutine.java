/*
 * Copies four ad-related values from Firebase Remote Config into AppPreferences, then logs each
 * stored value back through Timber. ConfigFetchCompleteListener launches it after activation.
 * create and invoke both build a fresh instance bound to the same FirebaseRemoteConfig, and
 * invokeSuspend does all the work in one pass with no suspension point. Reading sharedPreferences
 * before AppPreferences has set it throws UninitializedPropertyAccessException.
 */
package g.e.a;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import gallery.aspectratio.ViewUtils;
import app.util.path.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

@DebugMetadata(c = "com.belnerio.gallerypro.SplashActivity$configFirebaseRemoteConfig$1$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class ConfigLogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured config whose activated values are read when the body runs.
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigLogCoroutine(FirebaseRemoteConfig firebaseRemoteConfig, Continuation<? super ConfigLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming value is ignored because the lambda captures only remoteConfig.
        return (Continuation<Unit>) (Continuation) new ConfigLogCoroutine(this.remoteConfig, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The body runs synchronously on the new instance, and Unit is returned directly rather
        // than the body's own result, which is also Unit.
        ConfigLogCoroutine configLogCoroutine = new ConfigLogCoroutine(this.remoteConfig, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        configLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // Remote Config yields false or 0 for keys that have no value, so a missing key overwrites
        // the earlier preference with that default.
        AppPreferences.put("isAppOpenAdsOn", this.remoteConfig.getBoolean("isAppOpenAdsOn"));
        AppPreferences.put("isInterstitialOn", this.remoteConfig.getBoolean("isInterstitialOn"));
        // getLong returns a primitive, which is boxed here before being handed to
        // AppPreferences.put.
        AppPreferences.put("timeShowAdsFull", new Long(this.remoteConfig.getLong("timeShowAdsFull")));
        AppPreferences.put("timeReloadNativeAds", new Long(this.remoteConfig.getLong("timeReloadNativeAds")));
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        // Each log step re-reads the static field and fails fast if it is still null, instead of
        // logging a fallback.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        Timber.d("configFirebaseRemoteConfig: " + preferences.getBoolean("isAppOpenAdsOn", false));
        preferences = AppPreferences.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        Timber.d("configFirebaseRemoteConfig: " + preferences.getBoolean("isInterstitialOn", false));
        // This value is read through AppPreferences' getter, so any fallback for a missing key is
        // decided there.
        Timber.d("configFirebaseRemoteConfig: " + AppPreferences.getTimeShowAdsFull());
        preferences = AppPreferences.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The 60 fallback can appear only if the key is absent, because the put above has just
        // stored a value.
        Timber.d("configFirebaseRemoteConfig: " + preferences.getLong("timeReloadNativeAds", 60));
        return Unit.INSTANCE;
    }
}
