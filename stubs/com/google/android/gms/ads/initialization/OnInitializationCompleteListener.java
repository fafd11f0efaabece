/* Stand-in (stubs/): OnInitializationCompleteListener. Google Mobile Ads SDK; an ad service, not rebuilt. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
