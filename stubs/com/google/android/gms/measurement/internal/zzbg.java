// Stand-in for Play services' measurement zzbg (play-services-measurement) (event): fields written by gcm.zzi.zza, read back by its branch 23.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzbg {
    public static final Parcelable.Creator CREATOR = new zzi(23);
    public final String zza;
    public final zzbe zzb;
    public final String zzc;
    public final long zzd;

    public zzbg(String name, zzbe params, String origin, long timestamp) {
        this.zza = name;
        this.zzb = params;
        this.zzc = origin;
        this.zzd = timestamp;
    }
}
