// Stand-in for Play services' GCM com.google.android.gms.gcm.PendingCallback (read from a Parcel by zzi).
package com.google.android.gms.gcm;

import android.os.Parcel;

public class PendingCallback {
    /**
     * Reads nothing, so the parcel position stays put; the real class reads its binder.
     */
    public PendingCallback(Parcel parcel) {
    }
}
