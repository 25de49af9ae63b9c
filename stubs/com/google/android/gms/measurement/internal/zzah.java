// Stand-in for Play services' measurement zzah (play-services-measurement) (conditional user property); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

public class zzah {
    public zzah(String appId, String origin, zzpl property, long creationTimestamp, boolean active, String triggerEventName,
            zzbg timedOutEvent, long triggerTimeout, zzbg triggeredEvent, long timeToLive, zzbg expiredEvent) {
    }
}
