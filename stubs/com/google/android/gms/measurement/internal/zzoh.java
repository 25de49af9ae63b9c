// Stand-in for Play services' measurement zzoh (play-services-measurement); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

public class zzoh {
    public zzoh(int first, long second, String third) {
    }
}
