// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a blank native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public NativeAd() {
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
