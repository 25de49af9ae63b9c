package com.galvira.myadmanager;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the AdMob banner built by MyBannerAd$2; a failed load hands over to AdFit.
 */
public final class MyBannerAd$3$1 extends AdListener {
    public final int classId;
    public final MyBannerAd$2 this$0;

    public MyBannerAd$3$1(MyBannerAd$2 runnable, int i) {
        this.classId = i;
        this.this$0 = runnable;
    }

    @Override
    public final void onAdLoaded() {
        Log.d("MyBannerAd", "AdMob banner loaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MyBannerAd", "AdMob banner failed: " + loadAdError);
        MyBannerAd bannerAd = this$0.bannerAd;
        if (bannerAd.fallbackToAdfit) {
            bannerAd.admobLoadAd(true);
        }
    }
}
