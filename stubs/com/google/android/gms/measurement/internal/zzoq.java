// Stand-in for Play services' measurement zzoq (play-services-measurement); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

import java.util.List;

public class zzoq {
    public zzoq(List records) {
    }
}
