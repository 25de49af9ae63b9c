// Stand-in for Play services' com.google.android.gms.common.internal.ClientIdentity: only its CREATOR is named.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class ClientIdentity {
    /**
     * Null here; the real class has a working creator.
     */
    public static final Parcelable.Creator CREATOR = null;
}
