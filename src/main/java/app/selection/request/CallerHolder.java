/*
 * Wraps a single mutable reference to the fragment that made a request.
 */
package app.selection.request;

import app.ui.base.BaseFragment;

public final class CallerHolder {
    public BaseFragment caller;

    public CallerHolder(BaseFragment callerFragmentOfInterstitialAds) {
        caller = callerFragmentOfInterstitialAds;
    }
}
