// Stand-in for Play services' measurement zzpl (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzpl {
    public static Object zza() {
        return Boolean.FALSE;
    }
}
