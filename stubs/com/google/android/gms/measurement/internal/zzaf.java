// Stand-in for Play services' measurement zzaf (play-services-measurement); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public zzaf(long first, int second, long third) {
    }
}
