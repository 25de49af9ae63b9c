// Stand-in for Play services' measurement zzpc (play-services-measurement-impl) (numeric and value flag getters).
package com.google.android.gms.internal.measurement;

/**
 * Each getter gives a fixed 0L or Boolean.FALSE here, whatever flag value the measurement library
 * would supply.
 */
public final class zzpc {
    public static long zzr() {
        return 0L;
    }

    public static long zzK() {
        return 0L;
    }

    public static long zzas() {
        return 0L;
    }

    public static long zzu() {
        return 0L;
    }

    public static long zzaj() {
        return 0L;
    }

    public static long zzw() {
        return 0L;
    }

    public static Object zzT() {
        return Boolean.FALSE;
    }

    public static Object zzQ() {
        return Boolean.FALSE;
    }

    public static Object zzah() {
        return Boolean.FALSE;
    }

    public static Object zzV() {
        return Boolean.FALSE;
    }

    public static Object zzG() {
        return Boolean.FALSE;
    }

    public static Object zzaa() {
        return Boolean.FALSE;
    }

    public static Object zzab() {
        return Boolean.FALSE;
    }

    public static Object zza() {
        return Boolean.FALSE;
    }
}
