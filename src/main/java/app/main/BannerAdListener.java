/*
 * Swaps the activity's banner ad view and its remove-ads panel based on banner load results. A
 * successful load shows the banner, starts its auto refresh and hides the panel. A failed load
 * stops auto refresh, hides the banner and shows the panel in its place. The other callbacks do
 * nothing.
 */
package app.main;

import androidx.constraintlayout.widget.ConstraintLayout;

import gallery.aspectratio.ViewUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import timber.log.Timber;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final MainActivity $activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.$activity = mainActivity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        Timber.d("qktest: Banner load fail: " + maxError);
        ((MaxAdView) this.$activity.findViewById(R.id.banner_ad_view)).stopAutoRefresh();
        MaxAdView maxAdView = (MaxAdView) this.$activity.findViewById(R.id.banner_ad_view);
        ViewUtils.hideAdView(maxAdView);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.$activity.findViewById(R.id.remove_ads_banner);
        ViewUtils.showAdView(constraintLayout);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Timber.d("qktest: Banner loaded");
        // Views are looked up by id on every callback, so the activity's layout must already
        // contain both views whenever the SDK calls back.
        MaxAdView maxAdView = (MaxAdView) this.$activity.findViewById(R.id.banner_ad_view);
        ViewUtils.showAdView(maxAdView);
        ((MaxAdView) this.$activity.findViewById(R.id.banner_ad_view)).startAutoRefresh();
        ConstraintLayout constraintLayout = (ConstraintLayout) this.$activity.findViewById(R.id.remove_ads_banner);
        ViewUtils.hideAdView(constraintLayout);
    }
}
