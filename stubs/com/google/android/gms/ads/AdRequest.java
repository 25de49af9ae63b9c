// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads SDK): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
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
