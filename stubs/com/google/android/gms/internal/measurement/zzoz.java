// Stand-in for Play services' measurement zzoz (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzoz {
    public static Object zza() {
        return Boolean.FALSE;
    }
}
