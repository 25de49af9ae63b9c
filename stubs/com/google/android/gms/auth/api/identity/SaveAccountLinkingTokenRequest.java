// Stand-in for Play services' com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import java.util.List;

public class SaveAccountLinkingTokenRequest {
    /**
     * Drops every argument; the real class keeps them behind getters.
     */
    public SaveAccountLinkingTokenRequest(PendingIntent intent, String tokenType, String serviceId, List scopes, String sessionId, int theme) {
    }
}
