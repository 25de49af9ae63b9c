// Stand-in for Play services' com.google.android.gms.common.api.Scope: only its CREATOR is named.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public class Scope {
    /**
     * Null here; the real class has a working creator.
     */
    public static final Parcelable.Creator CREATOR = null;
}
