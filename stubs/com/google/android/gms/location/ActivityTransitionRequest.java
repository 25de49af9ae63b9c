// Stand-in for Play services' location ActivityTransitionRequest (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import java.util.List;

public class ActivityTransitionRequest {
    public ActivityTransitionRequest(List transitions, String tag, List clients, String contextAttributionTag) {
    }
}
