// Stand-in for Play services' measurement zzgu (play-services-measurement) (logger).
package com.google.android.gms.measurement.internal;

public class zzgu {
    public final zzgs zzd = new zzgs();
}
