// Stand-in for Play services' measurement zzao (play-services-measurement); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzao {
    public zzao(Bundle bundle) {
    }
}
