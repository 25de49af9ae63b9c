// Stand-in for Play services' location LocationSettingsResult (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public class LocationSettingsResult {
    public LocationSettingsResult(Status status, LocationSettingsStates states) {
    }
}
