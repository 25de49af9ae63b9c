package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.io.ByteStreamsKt;

public final class zzay implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end position of this object; fields are read until it is reached.
        int readHeader = ByteStreamsKt.validateObjectHeader(parcel);
        String text = null;
        int version = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id; anything but 1 or 2 is skipped.
            switch ((char) readInt) {
                case 1:
                    version = ByteStreamsKt.readInt(parcel, readInt);
                    break;
                case 2:
                    text = ByteStreamsKt.createString(parcel, readInt);
                    break;
                default:
                    ByteStreamsKt.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not finish at the declared end of the object.
        ByteStreamsKt.ensureAtEnd(parcel, readHeader);
        return new zzax(version, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzax[size];
    }
}
