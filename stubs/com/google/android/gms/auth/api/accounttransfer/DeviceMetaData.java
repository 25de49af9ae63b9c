// Stand-in for Play services' com.google.android.gms.auth.api.accounttransfer.DeviceMetaData; read by appset.zzb.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

public class DeviceMetaData {
    public static final Parcelable.Creator CREATOR = new zzb(14);

    /**
     * Drops its arguments; the real class keeps them.
     */
    public DeviceMetaData(int version, boolean first, long value, boolean second) {
    }
}
