/*
 * Parcelable holding one non-null string together with a format version. writeToParcel writes it
 * and zzar reads it back, both using field 1 for the version and field 2 for the text.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;
    public final String zzb;

    public zzaq(String text) {
        this(1, text);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to zzb at the end, so this call and that closing
        // call must stay paired around all the field writes.
        int headerPosition = SafeParcelWriter.zza(parcel, 20293);
        SafeParcelWriter.zzc(parcel, 1, 4);
        // Writes the literal 1 rather than zza; the constructor pins zza to 1 as well.
        parcel.writeInt(1);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.zzb(parcel, headerPosition);
    }

    // The stored version is always 1, whatever was read.
    public zzaq(int version, String text) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzah.checkNotNull(text);
        this.zzb = text;
    }
}
