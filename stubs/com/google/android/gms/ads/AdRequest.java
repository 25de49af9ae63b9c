// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads SDK): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** A load answers after this long, as one over the network does (not a member of the real SDK). */
    public static final long LOAD_MILLIS = 500;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
