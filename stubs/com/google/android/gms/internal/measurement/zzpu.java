// Stand-in for Play services' measurement zzpu (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzpu {
    public static Object zzc() {
        return Boolean.FALSE;
    }
}
