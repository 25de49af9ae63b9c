/*
 * Parcelable carrying a non-null string, a non-null PendingIntent and a format version, written as
 * fields 1, 2 and 3. CREATOR points to zzbc, which reads it back.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbb extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbb> CREATOR = new zzbc();
    public final PendingIntent zzc;
    final int zza;
    public final String zzb;

    public zzbb(String text, PendingIntent pendingIntent) {
        this(1, text, pendingIntent);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.zza(parcel, 20293);
        // The version comes from zza, which the constructor fixes at 1.
        int version = this.zza;
        SafeParcelWriter.zzc(parcel, 1, 4);
        parcel.writeInt(version);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // The PendingIntent is written as a nested Parcelable, and the caller's flags are passed
        // through to it, unlike for the string field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.zzc, flags, false);
        SafeParcelWriter.zzb(parcel, headerPosition);
    }

    // The stored version is always 1, whatever was read.
    public zzbb(int version, String text, PendingIntent pendingIntent) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzah.checkNotNull(text);
        this.zzb = text;
        com.google.android.gms.common.internal.zzah.checkNotNull(pendingIntent);
        // The reference is kept as passed, so this object and the caller share the same
        // PendingIntent.
        this.zzc = pendingIntent;
    }
}
