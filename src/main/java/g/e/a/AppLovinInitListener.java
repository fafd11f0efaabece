/*
 * AppLovin SDK initialization callback that writes one Timber debug line once the SDK reports it
 * is ready. The configuration it receives is never inspected.
 */
package g.e.a;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import timber.log.Timber;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Timber.d("qktest: Max SDK initialized");
    }
}
