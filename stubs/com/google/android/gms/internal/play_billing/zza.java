/* Stand-in (stubs/): the Play Billing library's internal logger. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zza {
    /** logWarn */
    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }
}
