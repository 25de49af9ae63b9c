// Stand-in for Play services' location zzbj (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzbj {
    public static final Parcelable.Creator CREATOR = new zzi(8);

    public zzbj(String first, String second, String third) {
    }
}
