// Stand-in for Play services' measurement zzrb (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzrb {
    public static Object zzb() {
        return Boolean.FALSE;
    }
}
