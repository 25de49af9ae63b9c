// Stand-in for Play services' app-set-id bean com.google.android.gms.appset.zzc (built by zzb).
package com.google.android.gms.appset;

public class zzc {
    public zzc(String text, int number) {
    }
}
