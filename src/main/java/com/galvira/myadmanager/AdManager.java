/*
 * Coordinates one activity's banner, native popup and rewarded ads: callers assign myBannerAd and
 * popNativeAd, then forward lifecycle events to onPause, onResume and onBannerDestroy. loadAd
 * starts the banner load and fills the popup from the class-wide cached native ad, or has the
 * popup load one when nothing is cached. show and backAndQuit open the popup, and isRewardedAdShow
 * lets one show be skipped after a rewarded ad.
 */
package com.galvira.myadmanager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {
    public final AppCompatActivity activity;
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Read here only in loadRewardedAd, to skip a second request; nothing in this class assigns
     * it.
     */
    public RewardedAd mRewardedAd = null;

    public boolean isRewardedAdShow = false;
    /**
     * Static, so every AdManager and PopNativeAd.onConfigurationChanged share one cached ad;
     * onNativeDestroy destroys and clears it.
     */
    public static NativeAd mNativeAd = null;
    public MyBannerAd myBannerAd;
    public PopNativeAd popNativeAd;

    public AdManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static void onNativeDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    /**
     * True only if the popup was already open or had an ad to open; false when there is no popup.
     */
    public final boolean backAndQuit() {
        if (popNativeAd != null) {
            return popNativeAd.backAndQuitAd();
        }
        return false;
    }

    public final void loadAd() {
        if (myBannerAd != null) {
            myBannerAd.admobLoadAd(false);
        }

        if (popNativeAd != null) {
            if (popNativeAd.nativeId != null) {
                if (mNativeAd != null) {
                    popNativeAd.binding.nativeAdLargeView.setNativeAd(mNativeAd);
                } else {
                    popNativeAd.loadAd();
                }
            }
        }
    }

    public final void loadRewardedAd(String adUnitId, RewardedAdLoadCallback callback) {
        if (mRewardedAd != null) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adUnitId,
                adRequest, callback);
    }


    public final void onBannerDestroy() {
        if (myBannerAd != null) {
            if (myBannerAd.admobAdView != null) {
                myBannerAd.admobAdView.destroy();
                myBannerAd.admobAdView = null;
            }
            if (myBannerAd.adfitAdView != null) {
                myBannerAd.adfitAdView.destroy();
                myBannerAd.adfitAdView = null;
            }
            // Later loadAd, onPause and onResume skip the banner until a new one is assigned.
            myBannerAd = null;
        }
    }

    public final void onPause() {
        if (myBannerAd != null) {
            if (myBannerAd.admobAdView != null) {
                myBannerAd.admobAdView.pause();
            }
            if (myBannerAd.adfitAdView != null) {
                myBannerAd.adfitAdView.pause();
            }
        }
    }

    public final void onResume() {
        if (myBannerAd != null) {
            if (myBannerAd.admobAdView != null) {
                myBannerAd.admobAdView.resume();
            }
            if (myBannerAd.adfitAdView != null) {
                myBannerAd.adfitAdView.resume();
            }
        }
    }

    public final void show() {
        if (popNativeAd != null) {
            if (!isRewardedAdShow) {
                popNativeAd.showAd();
            }
        }
        // Cleared on every call, so the flag skips just one popup: true makes this call skip
        // showAd, and the next call shows it.
        isRewardedAdShow = false;
    }
}
