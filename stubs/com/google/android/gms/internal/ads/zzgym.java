// Stand-in for the Mobile Ads SDK's protobuf size helper com.google.android.gms.internal.ads.zzgym (varint size).
package com.google.android.gms.internal.ads;

public final class zzgym {
    public static int zzD(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
