// Stand-in for Play services' com.google.android.gms.auth.api.identity.AuthorizationRequest (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;

import java.util.List;

public class AuthorizationRequest {
    /**
     * Drops every argument; the real class keeps them behind getters.
     */
    public AuthorizationRequest(List scopes, String serverClientId, boolean offlineAccess, boolean idTokenRequested, Account account,
            String hostedDomain, String sessionId, boolean forceCodeForRefreshToken, Bundle params, boolean optionalAccount) {
    }
}
