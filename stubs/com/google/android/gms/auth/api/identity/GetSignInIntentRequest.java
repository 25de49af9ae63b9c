// Stand-in for Play services' com.google.android.gms.auth.api.identity.GetSignInIntentRequest (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

import java.util.List;

public class GetSignInIntentRequest {
    /**
     * Drops its arguments; the real class keeps them.
     */
    public GetSignInIntentRequest(String serverClientId, String hostedDomain, String sessionId, String nonce, boolean requestPhone,
            int theme, List claims) {
    }
}
