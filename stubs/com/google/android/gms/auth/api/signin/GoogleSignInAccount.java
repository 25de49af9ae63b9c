// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: only its CREATOR is named.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {
    /**
     * Null here; the real class has a working creator.
     */
    public static final Parcelable.Creator CREATOR = null;
}
