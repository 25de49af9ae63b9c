package com.galvira.myadmanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads and holds the app-open ad that MyApplication shows when the app comes to the foreground.
 */
public final class AppOpenAdManager extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;
    public final MyApplication application;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
    }

    /**
     * An ad older than 14400000 ms (4 × 3600 × 1000) is replaced by the next load. isLoadingAd
     * stays set until a callback below clears it.
     */
    public final void loadAd(Context context) {
        // One load at a time, and none while a fresh ad (under four hours old) is held.
        if (isLoadingAd || (appOpenAd != null && new Date().getTime() - loadTime < 14400000L)) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, application.getString(R.string.app_open_id), new AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Log.d("AppOpenAdManager", "onAdLoaded.");
        appOpenAd = ad;
        isLoadingAd = false;
        // loadTime is wall-clock time from Date, so the four-hour age follows the device clock.
        loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
        // A failed load keeps any older ad held and only frees the next load.
        isLoadingAd = false;
    }
}
