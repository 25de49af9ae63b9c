package com.galvira.myadmanager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads the pop-up's native ad; the loaded ad is kept in AdManager.mNativeAd for the next screens
 * and shown in the pop-up's template view.
 */
public final class NativeAdLoadTask implements Runnable, NativeAd.OnNativeAdLoadedListener {
    public final PopNativeAd popNativeAd;

    public NativeAdLoadTask(PopNativeAd popNativeAd) {
        this.popNativeAd = popNativeAd;
    }

    @Override
    public final void run() {
        // The loader is stored on popNativeAd, which keeps it referenced while the request runs.
        popNativeAd.adLoader = new AdLoader.Builder(popNativeAd.activity, popNativeAd.nativeId)
                .forNativeAd(this)
                .build();
        popNativeAd.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the screen is gone is released at once.
        if (popNativeAd.activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // Only an ad for a live screen is kept in the static AdManager.mNativeAd and shown.
        AdManager.mNativeAd = nativeAd;
        popNativeAd.binding.nativeAdLargeView.setNativeAd(nativeAd);
    }
}
