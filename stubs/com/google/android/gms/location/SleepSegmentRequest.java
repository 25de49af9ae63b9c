// Stand-in for Play services' location SleepSegmentRequest (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import java.util.List;

public class SleepSegmentRequest {
    public SleepSegmentRequest(List segments, int type) {
    }
}
