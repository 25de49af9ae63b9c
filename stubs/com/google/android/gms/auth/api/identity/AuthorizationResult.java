// Stand-in for Play services' com.google.android.gms.auth.api.identity.AuthorizationResult (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

public class AuthorizationResult {
    /**
     * Drops every argument; the real class returns them through getters.
     */
    public AuthorizationResult(String code, String accessToken, String idToken, List scopes, GoogleSignInAccount account, PendingIntent intent) {
    }
}
