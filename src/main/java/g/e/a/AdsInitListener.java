/*
 * Google Mobile Ads initialization callback that ignores the reported status. The shared INSTANCE
 * lets callers reuse one listener instead of allocating a new one.
 */
package g.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
