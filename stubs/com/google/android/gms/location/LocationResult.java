// Stand-in for Play services' location LocationResult (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    public static final List zza = Collections.emptyList();

    public LocationResult(List locations) {
    }
}
