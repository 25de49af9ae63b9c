// Stand-in for Play services' measurement zzqp (play-services-measurement-impl) (flag getters).
package com.google.android.gms.internal.measurement;

public final class zzqp {
    public static Object zza() {
        return Boolean.FALSE;
    }

    public static Object zzd() {
        return Boolean.FALSE;
    }

    public static Object zzi() {
        return Boolean.FALSE;
    }
}
