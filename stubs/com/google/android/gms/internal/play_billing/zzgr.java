// Stand-in for Play Billing's protobuf size helper com.google.android.gms.internal.play_billing.zzgr (varint size).
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    public static int zzz(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
