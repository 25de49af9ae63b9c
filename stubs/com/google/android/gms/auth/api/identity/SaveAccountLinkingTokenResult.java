// Stand-in for Play services' com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public class SaveAccountLinkingTokenResult {
    /**
     * Drops the intent; the real class returns it from getPendingIntent.
     */
    public SaveAccountLinkingTokenResult(PendingIntent intent) {
    }
}
