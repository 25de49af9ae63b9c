// Stand-in for Play services' measurement zzgs (play-services-measurement) (log level channel).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgs {
    public void zza(String message) {
        Log.w("FA", message);
    }

    public void zzb(Object value, String message) {
        Log.w("FA", message + ": " + value);
    }
}
