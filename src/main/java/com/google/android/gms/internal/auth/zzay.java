/*
 * Reads zzax back from a Parcel. It loops over field headers up to the object's end, keeping the
 * version and text and skipping every other id.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzay implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if no field 2 is present, and is then handed to zzax's checkNotNull.
        String text = null;
        int version = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id, so a header whose
            // low 16 bits are 1 reads the version.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Confirms that the loop ended exactly at the end position and not past it.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new zzax(version, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzax[size];
    }
}
