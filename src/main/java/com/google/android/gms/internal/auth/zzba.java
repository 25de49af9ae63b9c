package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.io.ByteStreamsKt;

public final class zzba implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end position of this object; fields are read until it is reached.
        int readHeader = ByteStreamsKt.validateObjectHeader(parcel);
        String text = null;
        byte[] bytes = null;
        int version = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id; ids other than 1 to 3 are skipped.
            switch ((char) readInt) {
                case 1:
                    version = ByteStreamsKt.readInt(parcel, readInt);
                    break;
                case 2:
                    text = ByteStreamsKt.createString(parcel, readInt);
                    break;
                case 3:
                    // The array is read into a fresh array; an absent field leaves bytes null and
                    // the constructor then throws.
                    bytes = ByteStreamsKt.createByteArray(parcel, readInt);
                    break;
                default:
                    ByteStreamsKt.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the fields read overran the declared object end.
        ByteStreamsKt.ensureAtEnd(parcel, readHeader);
        return new zzaz(version, text, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }
}
