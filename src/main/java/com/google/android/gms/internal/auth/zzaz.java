/*
 * Parcelable carrying a non-null string, a non-null byte array and a format version. zzba rebuilds
 * it, using field 1 for the version, 2 for the text and 3 for the bytes.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final byte[] zzc;
    final int zza;
    public final String zzb;

    public zzaz(String text, byte[] bytes) {
        this(1, text, bytes);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.zza(parcel, 20293);
        SafeParcelWriter.zzc(parcel, 1, 4);
        parcel.writeInt(1);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // The array goes in as field 3; nothing here checks its length, so an empty array is
        // written as is.
        SafeParcelWriter.writeByteArray(parcel, 3, this.zzc, false);
        SafeParcelWriter.zzb(parcel, headerPosition);
    }

    // The stored version is always 1, whatever was read.
    public zzaz(int version, String text, byte[] bytes) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzah.checkNotNull(text);
        this.zzb = text;
        com.google.android.gms.common.internal.zzah.checkNotNull(bytes);
        // The caller's array reference is stored directly, so later changes the caller makes to it
        // show through in this object.
        this.zzc = bytes;
    }
}
