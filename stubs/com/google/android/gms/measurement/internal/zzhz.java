// Stand-in for Play services' measurement zzhz (play-services-measurement) (a service component).
package com.google.android.gms.measurement.internal;

public class zzhz {
    public void zzg() {
    }
}
