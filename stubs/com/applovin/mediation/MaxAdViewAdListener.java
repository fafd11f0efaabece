/* Stand-in (stubs/): MaxAdViewAdListener. AppLovin MAX SDK; an ad service, not rebuilt: no ad is ever loaded. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
