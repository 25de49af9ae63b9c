// Stand-in for Play services' location LocationRequest (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class LocationRequest {
    public static final Parcelable.Creator CREATOR = new zzi(6);
    public int zza;
    public long zzb;
    public long zzc;
    public boolean zzd;
    public long zze;
    public int zzf;
    public float zzg;
    public long zzh;
    public boolean zzi;
}
