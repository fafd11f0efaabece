/* Stand-in (stubs/): MaxAdView, the banner view. AppLovin MAX SDK; an ad service, not rebuilt: no ad is ever loaded. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed("banner", new NoFill()));
        }
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
