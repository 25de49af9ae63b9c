// Stand-in for Play services' location zzs (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

public class zzs {
    public zzs(boolean enabled, long interval, float threshold, long expiry, int count) {
    }
}
