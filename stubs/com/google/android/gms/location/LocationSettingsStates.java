// Stand-in for Play services' location LocationSettingsStates (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class LocationSettingsStates {
    public static final Parcelable.Creator CREATOR = new zzi(11);

    /**
     * Flags dropped; the real class keeps them for its getters.
     */
    public LocationSettingsStates(boolean gpsUsable, boolean networkUsable, boolean bleUsable, boolean gpsPresent, boolean networkPresent,
            boolean blePresent) {
    }
}
