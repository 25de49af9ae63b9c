/*
 * Parcelable pairing a non-null string with a format version, read back by zzay. Its layout
 * matches zzaq: field 1 is the version and field 2 is the text.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    final int zza;
    public final String zzb;

    public zzax(String text) {
        this(1, text);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.zza(parcel, 20293);
        // Unlike zzaq, this takes the version from zza; because the constructor fixes zza to 1,
        // the bytes written are the same.
        int version = this.zza;
        SafeParcelWriter.zzc(parcel, 1, 4);
        parcel.writeInt(version);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.zzb(parcel, headerPosition);
    }

    // The stored version is always 1, whatever was read.
    public zzax(int version, String text) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzah.checkNotNull(text);
        this.zzb = text;
    }
}
