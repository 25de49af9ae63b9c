// Stand-in for Play services' GCM network task com.google.android.gms.gcm.OneoffTask (read from a Parcel by zzi).
package com.google.android.gms.gcm;

import android.os.Parcel;

public class OneoffTask {
    /**
     * Reads nothing, so the parcel position stays put; the real class reads the task.
     */
    public OneoffTask(Parcel parcel) {
    }
}
