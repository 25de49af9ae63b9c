// Stand-in for com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper (Unity Ads SCAR adapter).
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper {
    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdImpression();
}
