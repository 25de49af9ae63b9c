// Stand-in for Play services' measurement zzlm (play-services-measurement-impl) (protobuf varint size).
package com.google.android.gms.internal.measurement;

public final class zzlm {
    public static int zzz(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
