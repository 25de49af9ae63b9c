/*
 * Registers the application both as activity lifecycle callbacks and as a process lifecycle
 * observer, so it can show an app open ad whenever the process comes back to the foreground.
 * onActivityStarted remembers the latest started activity. onStart either shows a fresh loaded ad
 * on that activity, marking it as showing, or requests a new ad when consent allows. The
 * isShowingAd flag on AppOpenAdManager ties the two callbacks together.
 */
package com.galvira.myadmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.galvira.myframework.SplashConditionOrAdListener;

import java.util.Date;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.newInstance.registry.addObserver(this);
        // Assigned after registration; the callbacks that use it without a null check run only
        // once an activity starts, after onCreate returns.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While the ad is on screen, a newly started activity does not replace currentActivity, so
        // the next show targets the activity that was current before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        SplashConditionOrAdListener monitor = new SplashConditionOrAdListener(12);
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // a loaded ad is shown only while it is less than four hours old
        if (appOpenAdManager.appOpenAd != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000L) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under 14,400,000, so it
            // shows; at 5 hours, 18,000,000 fails the test and control falls to the load request
            // below.
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdContentCallback(appOpenAdManager, currentActivity, monitor));
            // Set before show() so any lifecycle callback the ad triggers already sees it.
            appOpenAdManager.isShowingAd = true;
            appOpenAdManager.appOpenAd.show(currentActivity);
            return;
        }
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // This branch never shows an ad in the same call; a later onStart can show it once
        // appOpenAd is non-null.
        if (GoogleMobileAdsConsentManager.getInstance(currentActivity).consentInformation.canRequestAds()) {
            appOpenAdManager.loadAd(currentActivity);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
