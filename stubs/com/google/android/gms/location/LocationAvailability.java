// Stand-in for Play services' location LocationAvailability (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

public class LocationAvailability {
    public int zza;
    public int zzb;
    public long zzc;
    public int zzd;
    public zzbo[] zze;
}
