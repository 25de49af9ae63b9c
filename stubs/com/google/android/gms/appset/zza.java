// Stand-in for Play services' app-set-id bean com.google.android.gms.appset.zza (built by zzb).
package com.google.android.gms.appset;

public class zza {
    public zza(String first, String second) {
    }
}
