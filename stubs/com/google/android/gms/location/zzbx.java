// Stand-in for Play services' location zzbx (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzbx {
    public static final Parcelable.Creator CREATOR = new zzi(15);

    public zzbx(int first, int second, int third, int fourth) {
    }
}
