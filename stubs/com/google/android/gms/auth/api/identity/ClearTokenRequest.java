// Stand-in for Play services' com.google.android.gms.auth.api.identity.ClearTokenRequest (built by appset.zzb).
package com.google.android.gms.auth.api.identity;

public class ClearTokenRequest {
    /**
     * Drops its arguments; the real class keeps them.
     */
    public ClearTokenRequest(String token, String sessionId) {
    }
}
