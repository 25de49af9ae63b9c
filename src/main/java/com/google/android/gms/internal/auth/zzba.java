/*
 * Rebuilds zzaz from a Parcel. It reads the version, text and byte array fields by id until the
 * object's end, then passes all three to zzaz's constructor.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzba implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        // Stays null when field 3 is missing, and that null reaches zzaz's checkNotNull for the
        // array.
        byte[] bytes = null;
        int version = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the id; a header whose low 16 bits are 3
            // reads the byte array.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                default:
                    // Other ids are skipped, so extra fields do not stop the object being read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new zzaz(version, text, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }
}
