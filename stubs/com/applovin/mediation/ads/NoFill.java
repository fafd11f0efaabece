/* Stand-in (stubs/): the no-fill error of the MAX stand-in. AppLovin MAX SDK; an ad service, not rebuilt: no ad is ever loaded. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    @Override
    public String getAdLoadFailureInfo() {
        return "No ad: the ad service is not part of this build";
    }
}
