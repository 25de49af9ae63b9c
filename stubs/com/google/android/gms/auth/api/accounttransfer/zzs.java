// Stand-in for Play services' account-transfer bean com.google.android.gms.auth.api.accounttransfer.zzs.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

import java.util.List;

public class zzs {
    public static final Parcelable.Creator CREATOR = new zzb(11);

    public zzs(int value, List first, List second, List third, List fourth, List fifth) {
    }
}
