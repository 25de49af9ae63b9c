// Stand-in for Play services' account-transfer bean com.google.android.gms.auth.api.accounttransfer.zzw.
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

import java.util.Set;

public class zzw {
    public static final Parcelable.Creator CREATOR = new zzb(13);

    public zzw(Set fields, int first, String text, int second, byte[] bytes, PendingIntent intent, DeviceMetaData metaData) {
    }
}
