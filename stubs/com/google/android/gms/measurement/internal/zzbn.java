// Stand-in for Play services' measurement zzbn (play-services-measurement) (flag value supplier).
package com.google.android.gms.measurement.internal;

public interface zzbn {
    Object zza();
}
