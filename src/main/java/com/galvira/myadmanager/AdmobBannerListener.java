/*
 * Reacts to the AdMob banner's load events: a success is only logged, while a failure reaches back
 * through the task to its MyBannerAd and, when that view allows fallback, calls admobLoadAd(true),
 * which removes and destroys the AdMob view and posts an AdFit load.
 */
package com.galvira.myadmanager;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the AdMob banner built by BannerLoadTask; a failed load hands over to AdFit.
 */
public final class AdmobBannerListener extends AdListener {
    public final int classId;
    public final BannerLoadTask bannerLoadTask;

    public AdmobBannerListener(BannerLoadTask runnable, int classId) {
        this.classId = classId;
        this.bannerLoadTask = runnable;
    }

    @Override
    public final void onAdLoaded() {
        Log.d("MyBannerAd", "AdMob banner loaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MyBannerAd", "AdMob banner failed: " + loadAdError);
        MyBannerAd bannerAd = bannerLoadTask.bannerAd;
        if (bannerAd.fallbackToAdfit) {
            bannerAd.admobLoadAd(true);
        }
    }
}
