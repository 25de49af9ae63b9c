// Stand-in for Play services' measurement zzqm (play-services-measurement-impl) (flag getter).
package com.google.android.gms.internal.measurement;

public final class zzqm {
    public static Object zze() {
        return Boolean.FALSE;
    }
}
