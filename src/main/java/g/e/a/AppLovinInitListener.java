package g.e.a;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.belnerio.gallerypro.SplashActivity;

import timber.log.Timber;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override 
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int initialState = SplashActivity.initialState;
        Timber.Tree logger = Timber.Forest;
        logger.d("qktest: Max SDK initialized", new Object[0]);
    }
}
