// Stand-in for Play services' location bean com.google.android.gms.internal.location.zzbe: only its CREATOR is named.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

public class zzbe {
    public static final Parcelable.Creator CREATOR = null;
}
