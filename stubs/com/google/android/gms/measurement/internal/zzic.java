// Stand-in for Play services' measurement zzic (play-services-measurement) (the measurement scope).
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzam zzf;
    public zzgu zzh;
    public zzhz zzi;

    // Throws unless the component was created.
    public static void zzP(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
