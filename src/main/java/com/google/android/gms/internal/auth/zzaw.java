/*
 * Rebuilds zzav from a Parcel. Each field header is read and dispatched by its id, and the value
 * is stored, until the object's end position is reached.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzaw implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int version = 0;
        // Defaults to 0 when field 3 is absent, so a parcel without it yields code 0 instead of
        // failing.
        int code = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Field ids come from the low 16 bits of the header int. If an id appears twice, the
            // later value overwrites the earlier one.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    code = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position that was read at the start.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new zzav(version, text, code);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
