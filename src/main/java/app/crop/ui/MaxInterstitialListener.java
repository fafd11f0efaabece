/*
 * Listener for an interstitial ad's lifecycle. Most callbacks only write debug logs. When the ad
 * is dismissed, the listener records an analytics event, restarts the application's interstitial
 * timer and completes the crop flow.
 */
package app.crop.ui;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MaxInterstitialListener implements MaxAdListener {
    public final ImageCropFragment fragment;

    public MaxInterstitialListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Timber.d("qktest: Max Inters loaded", new Object[]{});
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failure detail is read only when an error object is present; a null error logs the
        // prefix followed by "null".
        Timber.d(Intrinsics.stringPlus("qktest: Max Inters load fail: ", error == null ? null : error.getAdLoadFailureInfo()), new Object[]{});
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Timber.d("qktest: Max Inters show", new Object[]{});
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Timber.d("qktest: Max Inters hide", new Object[]{});
        // The bundle carries the same string as both the event name and its item_id.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "show_interstitial_ads");
        this.fragment.getFirebaseAnalytics().logEvent("show_interstitial_ads", bundle);
        // The timer restarts and finishCrop runs only after the user has closed the ad, so the
        // crop result is delivered once the ad is gone.
        this.fragment.getCustomApplication().startIntersTimer();
        this.fragment.finishCrop();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Timber.d("qktest: Max Inters click", new Object[]{});
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Timber.d("qktest: Max Inters display fail", new Object[]{});
    }
}
