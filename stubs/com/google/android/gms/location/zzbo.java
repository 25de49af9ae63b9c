// Stand-in for Play services' location zzbo (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzbo {
    public static final Parcelable.Creator CREATOR = new zzi(12);

    public zzbo(long first, int second, int third, long fourth) {
    }
}
