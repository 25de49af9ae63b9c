// Stand-in for Play services' location ActivityTransition (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.gcm.zzi;

public class ActivityTransition {
    public static final Parcelable.Creator CREATOR = new zzi(16);

    /**
     * Arguments dropped; real class returns them from getActivityType and getTransitionType.
     */
    public ActivityTransition(int activityType, int transitionType) {
    }
}
