// Stand-in for Play services' SafeParcelWriter (com.google.android.gms:play-services-basement): writes the
// field headers and values that SafeParcelReader reads. A field header is one int: the field id in the low
// 16 bits and the size in the high 16 bits, or 0xFFFF there and the size in the next int.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelWriter {
    // Starts a field whose size is known only at its end; returns the start of its data.
    public static int zza(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Ends the field begun at start by writing its size in front of it.
    public static void zzb(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Header of a field of known size.
    public static void zzc(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                zzc(parcel, id, 0);
            }
            return;
        }
        int start = zza(parcel, id);
        parcel.writeString(value);
        zzb(parcel, start);
    }

    /**
     * A null value is always left out; the library's method takes a writeNull flag.
     */
    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            zzc(parcel, id, 8);
            parcel.writeLong(value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value) {
        if (value != null) {
            zzc(parcel, id, 8);
            parcel.writeDouble(value);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                zzc(parcel, id, 0);
            }
            return;
        }
        int start = zza(parcel, id);
        parcel.writeByteArray(value);
        zzb(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                zzc(parcel, id, 0);
            }
            return;
        }
        int start = zza(parcel, id);
        value.writeToParcel(parcel, flags);
        zzb(parcel, start);
    }
}
