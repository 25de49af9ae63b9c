// Stand-in for Play services' measurement zzam (play-services-measurement) (config): answers flag checks.
package com.google.android.gms.measurement.internal;

public class zzam {
    public boolean zzp(String appId, Object flag) {
        return false;
    }
}
