// Stand-in for Play services' measurement zzh (play-services-measurement-impl) (argument count check).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    public static void zza(String operation, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(operation + " operation requires " + count + " parameters found " + arguments.size());
        }
    }
}
