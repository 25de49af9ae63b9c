// Stand-in for Play services' measurement zzom (play-services-measurement) (upload record); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class zzom {
    public static final Parcelable.Creator CREATOR = new zzi(25);

    public zzom(long id, byte[] data, String appId, Bundle extras, int type, long timestamp, String url) {
    }
}
