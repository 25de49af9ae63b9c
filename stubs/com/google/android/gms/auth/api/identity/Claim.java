// Stand-in for Play services' com.google.android.gms.auth.api.identity.Claim; read by appset.zzb.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

public class Claim {
    public static final Parcelable.Creator CREATOR = new zzb(19);

    /**
     * Drops its arguments; the real class keeps them.
     */
    public Claim(String id, boolean essential) {
    }
}
