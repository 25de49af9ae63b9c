package com.galvira.myadmanager;

import android.app.Activity;
import android.util.Log;

import com.galvira.myadmanager.MyApplication$AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvira.myframework.SplashConditionOrAdListener;

/**
 * Full-screen callback of the app-open ad: once the ad is gone (closed or failed to show) it is
 * dropped and the next one is loaded.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final MyApplication$AppOpenAdManager zza;
    public final Activity zzb;
    public final SplashConditionOrAdListener zzc;

    public AppOpenAdContentCallback(MyApplication$AppOpenAdManager appOpenAdManager, Activity activity, SplashConditionOrAdListener monitor) {
        this.zza = appOpenAdManager;
        this.zzb = activity;
        this.zzc = monitor;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        zza.appOpenAd = null;
        zza.isShowingAd = false;
        zzc.onShowAdComplete();
        zza.loadAd(zzb);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        zza.appOpenAd = null;
        zza.isShowingAd = false;
        zzc.onShowAdComplete();
        zza.loadAd(zzb);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
