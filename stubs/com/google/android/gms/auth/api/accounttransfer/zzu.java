// Stand-in for Play services' account-transfer bean com.google.android.gms.auth.api.accounttransfer.zzu.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

import java.util.Set;

public class zzu {
    public static final Parcelable.Creator CREATOR = new zzb(12);

    public zzu(Set fields, int value, zzw details, String first, String second, String third) {
    }
}
