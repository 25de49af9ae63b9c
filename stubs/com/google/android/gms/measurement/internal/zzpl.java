// Stand-in for Play services' measurement zzpl (play-services-measurement) (user attribute): fields written by gcm.zzi.zza, read back by its branch 28.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzpl {
    public static final Parcelable.Creator CREATOR = new zzi(28);
    public final int zza;
    public final String zzb;
    public final long zzc;
    public final Long zzd;
    public final String zze;
    public final String zzf;
    public final Double zzg;

    public zzpl(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin,
            Double doubleValue) {
        this.zza = version;
        this.zzb = name;
        this.zzc = timestamp;
        this.zzd = longValue;
        this.zze = stringValue;
        this.zzf = origin;
        this.zzg = doubleValue;
    }
}
