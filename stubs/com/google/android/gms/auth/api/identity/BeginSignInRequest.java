// Stand-in for Play services' com.google.android.gms.auth.api.identity.BeginSignInRequest and its option
// beans; their CREATORs are the branches of appset.zzb.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import com.google.android.gms.appset.zzb;

import java.util.List;

public class BeginSignInRequest {
    /**
     * Drops every argument here and in the option classes below; the real classes keep them behind
     * getters such as getPasswordRequestOptions.
     */
    public BeginSignInRequest(PasswordRequestOptions password, GoogleIdTokenRequestOptions idToken, String sessionId, boolean autoSelect,
            int theme, PasskeysRequestOptions passkeys, PasskeyJsonRequestOptions passkeyJson, boolean preferImmediate) {
    }

    public static class PasswordRequestOptions {
        public static final Parcelable.Creator CREATOR = new zzb(26);

        public PasswordRequestOptions(boolean supported) {
        }
    }

    public static class GoogleIdTokenRequestOptions {
        public static final Parcelable.Creator CREATOR = new zzb(23);

        public GoogleIdTokenRequestOptions(boolean supported, String serverClientId, String nonce, boolean filter, String linkedServiceId,
                List idTokenDepositionScopes, boolean requestVerifiedPhoneNumber, List claims) {
        }
    }

    public static class PasskeysRequestOptions {
        public static final Parcelable.Creator CREATOR = new zzb(25);

        public PasskeysRequestOptions(byte[] challenge, String rpId, boolean supported) {
        }
    }

    public static class PasskeyJsonRequestOptions {
        public static final Parcelable.Creator CREATOR = new zzb(24);

        public PasskeyJsonRequestOptions(boolean supported, String requestJson) {
        }
    }
}
