// Stand-in for Play services' measurement zzrn (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzrn {
    public static Object zzb() {
        return Boolean.FALSE;
    }
}
