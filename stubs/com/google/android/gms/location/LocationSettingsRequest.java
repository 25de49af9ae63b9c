// Stand-in for Play services' location LocationSettingsRequest (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import java.util.List;

public class LocationSettingsRequest {
    public LocationSettingsRequest(List requests, boolean alwaysShow, boolean needBle, zzbj configuration) {
    }
}
