// Stand-in for Play services' location zzbq (play-services-location); built by gcm.zzi.
package com.google.android.gms.location;

import android.app.PendingIntent;

import java.util.List;

public class zzbq {
    public zzbq(List ids, PendingIntent intent, String tag) {
    }
}
