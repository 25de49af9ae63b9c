// Stand-in for Play services' com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest.
package com.google.android.gms.auth.api.identity;

public class GetPhoneNumberHintIntentRequest {
    /**
     * Drops the theme; the real class keeps it.
     */
    public GetPhoneNumberHintIntentRequest(int theme) {
    }
}
