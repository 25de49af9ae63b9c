// Stand-in for Play services' measurement zzhh (play-services-measurement) (persisted config).
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

public class zzhh {
    public Object game;

    public SharedPreferences zzd() {
        return null;
    }
}
