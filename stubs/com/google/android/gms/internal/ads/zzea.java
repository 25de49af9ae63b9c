// Stand-in for the Mobile Ads SDK's internal logger com.google.android.gms.internal.ads.zzea.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {
    public static void zzf(String tag, String message) {
        Log.e(tag, message);
    }
}
