/*
 * Handles the full-screen events of one shown app-open ad. Whether the ad is dismissed or fails to
 * show, the same steps run on the shared AppOpenAdManager: its held ad and showing flag are
 * cleared, the listener is told the show is over, and a new load starts with the same activity as
 * context.
 */
package com.galvira.myadmanager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvira.myframework.SplashConditionOrAdListener;

/**
 * Full-screen callback of the app-open ad: once the ad is gone (closed or failed to show) it is
 * dropped and the next one is loaded.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager appOpenAdManager;
    public final Activity activity;
    public final SplashConditionOrAdListener listener;

    public AppOpenAdContentCallback(AppOpenAdManager appOpenAdManager, Activity activity, SplashConditionOrAdListener listener) {
        this.appOpenAdManager = appOpenAdManager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // Clearing the held ad before loadAd is what lets the reload happen: loadAd returns early
        // while an ad under four hours old is still held.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        listener.onShowAdComplete();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        listener.onShowAdComplete();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
