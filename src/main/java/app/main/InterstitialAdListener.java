/*
 * Receives the interstitial ad callbacks for the main activity, and most of them only write a
 * debug log line. When an ad is closed, it logs an analytics event, passes the activity's pending
 * caller fragment to EventBus subscribers wrapped in a CallerHolder, and restarts the
 * application's interstitial timer. The activity must store pendingCallerFragment before the ad is
 * shown, because the hidden callback reads it back.
 */
package app.main;

import android.os.Bundle;

import app.selection.request.CallerHolder;
import app.ui.base.BaseFragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnerio.gallerypro.CustomApplication;
import com.belnerio.gallerypro.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class InterstitialAdListener implements MaxAdListener {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Timber.d("qktest: Max Inters click");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Timber.d("qktest: Max Inters display fail");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Timber.d("qktest: Max Inters show");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Timber.d("qktest: Max Inters hide");
        // The analytics event name and its item_id carry the same text, and one event is logged
        // each time an ad is hidden.
        FirebaseAnalytics firebaseAnalytics = this.activity.getFirebaseAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "show_interstitial_ads");
        firebaseAnalytics.logEvent("show_interstitial_ads", bundle);

        BaseFragment pendingCallerFragment = this.activity.pendingCallerFragment;
        // A null pendingCallerFragment throws here, before the CallerHolder is posted or the timer
        // is restarted.
        Intrinsics.checkNotNull(pendingCallerFragment);
        EventBus.getDefault().post(new CallerHolder(pendingCallerFragment));
        CustomApplication customApplication = this.activity.customApplication;
        // customApplication must be initialized on the activity. Otherwise the
        // uninitialized-property exception is thrown after the CallerHolder has already been
        // posted, so subscribers still react but the timer is not restarted.
        if (customApplication != null) {
            customApplication.startIntersTimer();
            if (this.activity.interstitialAd == null) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customApplication");
            throw null;
        }
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        // maxError may be null, and in that case the log line shows null as the failure info
        // instead of throwing.
        String errorCode = maxError == null ? null : maxError.getAdLoadFailureInfo();
        Timber.d("qktest: Max Inters load fail: " + errorCode);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Timber.d("qktest: Max Inters loaded");
    }
}
