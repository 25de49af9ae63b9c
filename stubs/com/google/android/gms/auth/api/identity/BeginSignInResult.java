// Stand-in for Play services' com.google.android.gms.auth.api.identity.BeginSignInResult (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public class BeginSignInResult {
    /**
     * Drops the intent; the real class keeps it.
     */
    public BeginSignInResult(PendingIntent intent) {
    }
}
