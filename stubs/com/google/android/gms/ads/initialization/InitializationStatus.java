/* Stand-in (stubs/): InitializationStatus. Google Mobile Ads SDK; an ad service, not rebuilt. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
