/*
 * Parcelable carrying a non-null string, an int code and a format version, rebuilt by zzaw. Fields
 * are numbered 1 for the version, 2 for the text and 3 for the code, and the writer and reader
 * must keep these numbers matched.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    final int zza;
    public final String zzb;

    public zzav(String text, int code) {
        this(1, text, code);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.zza(parcel, 20293);
        SafeParcelWriter.zzc(parcel, 1, 4);
        parcel.writeInt(1);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // The code is written as field 3, after the text. zzaw finds fields by id, so it does not
        // depend on this order.
        SafeParcelWriter.zzc(parcel, 3, 4);
        parcel.writeInt(this.zzc);
        SafeParcelWriter.zzb(parcel, headerPosition);
    }

    // The stored version is always 1, whatever was read.
    public zzav(int version, String text, int code) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzah.checkNotNull(text);
        this.zzb = text;
        // The code is stored as given with no range check, so zero and negative values pass
        // through.
        this.zzc = code;
    }
}
