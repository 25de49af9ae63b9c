// Stand-in for Play services' measurement zzpi (play-services-measurement-impl) (flag getters).
package com.google.android.gms.internal.measurement;

public final class zzpi {
    public static boolean zzb() {
        return false;
    }
}
