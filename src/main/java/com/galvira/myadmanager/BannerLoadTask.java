/*
 * Runnable that MyBannerAd posts to build one banner on the view's thread: classId 0 makes an
 * AdFit BannerAdView and any other value an AdMob AdView. Each branch stores the new view in the
 * MyBannerAd field that admobLoadAd checks, attaches a listener, starts the load and adds the view
 * to the container.
 */
package com.galvira.myadmanager;

import com.galvira.puzzlecollection.PurchasesAndAdfitListener;

import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

public final class BannerLoadTask implements Runnable {
    public final int classId;
    public final MyBannerAd bannerAd;

    public BannerLoadTask(MyBannerAd bannerAd, int classId) {
        this.classId = classId;
        this.bannerAd = bannerAd;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                bannerAd.adfitAdView = new BannerAdView(bannerAd.getContext());
                bannerAd.adfitAdView.setClientId(bannerAd.adfitUnitId);
                bannerAd.adfitAdView.setAdListener(new PurchasesAndAdfitListener(this));
                bannerAd.adfitAdView.loadAd();
                bannerAd.addView(bannerAd.adfitAdView);
                break;
            default:
                bannerAd.admobAdView = new AdView(bannerAd.getContext());

                bannerAd.admobAdView.setAdUnitId(bannerAd.admobUnitId);
                bannerAd.admobAdView.setAdSize(bannerAd.adSize);
                // The listener keeps this task so that a failed AdMob load can reach bannerAd and
                // fall back to AdFit.
                bannerAd.admobAdView.setAdListener(new AdmobBannerListener(this, 0));
                bannerAd.admobAdView.loadAd(bannerAd.createAdRequest());
                bannerAd.addView(bannerAd.admobAdView);
                break;
        }
    }
}
