/* Stand-in (stubs/): MaxError. AppLovin MAX SDK; an ad service, not rebuilt: no ad is ever loaded. */
package com.applovin.mediation;

public interface MaxError {
    String getAdLoadFailureInfo();
}
