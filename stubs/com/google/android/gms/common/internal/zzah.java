// Stand-in for Play services' argument checks com.google.android.gms.common.internal.zzah (Preconditions).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class zzah {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
