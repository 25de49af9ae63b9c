// Stand-in for Play services' com.google.android.gms.auth.api.identity.RevokeAccessRequest (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;

import java.util.List;

public class RevokeAccessRequest {
    /**
     * Drops its arguments; the real class keeps them.
     */
    public RevokeAccessRequest(List scopes, Account account, String sessionId) {
    }
}
