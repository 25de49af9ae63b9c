// Stand-in for Play services' location GeofencingRequest (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import java.util.List;

public class GeofencingRequest {
    public GeofencingRequest(List geofences, int initialTrigger, String tag, String contextAttributionTag) {
    }
}
