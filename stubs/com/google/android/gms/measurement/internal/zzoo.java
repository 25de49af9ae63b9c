// Stand-in for Play services' measurement zzoo (play-services-measurement); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

import java.util.List;

public class zzoo {
    public zzoo(List values) {
    }
}
