package com.galvira.myadmanager;

import com.galvira.puzzlecollection.PurchasesAndAdfitListener;

import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

public final class MyBannerAd$2 implements Runnable {
    public final int classId;
    public final MyBannerAd bannerAd;

    public MyBannerAd$2(MyBannerAd bannerAd, int i) {
        this.classId = i;
        this.bannerAd = bannerAd;
    }

    @Override
    public final void run() {
        // A nonzero classId builds the AdMob banner and 0 builds the AdFit banner; each view is
        // created, loaded, then added to the container.
        switch (classId) {
            case 0:
                MyBannerAd adView = bannerAd;
                adView.adfitAdView = new BannerAdView(adView.getContext());
                adView.adfitAdView.setClientId(adView.adfitUnitId);
                adView.adfitAdView.setAdListener(new PurchasesAndAdfitListener(this));
                adView.adfitAdView.loadAd();
                adView.addView(adView.adfitAdView);
                break;
            default:
                MyBannerAd adView2 = bannerAd;
                adView2.admobAdView = new AdView(adView2.getContext());

                adView2.admobAdView.setAdUnitId(adView2.admobUnitId);
                // AdMob needs the unit ID and size set before loadAd.
                adView2.admobAdView.setAdSize(adView2.adSize);
                adView2.admobAdView.setAdListener(new MyBannerAd$3$1(this, 0));
                adView2.admobAdView.loadAd(MyBannerAd._$$Nest$mcreateAdRequest(adView2));
                adView2.addView(adView2.admobAdView);
                break;
        }
    }
}
