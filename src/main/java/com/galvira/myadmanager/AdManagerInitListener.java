/*
 * Bridges SDK initialization to ad loading: when the initialization-complete callback fires it
 * calls AdManager.loadAd, so banner and native loads start only after initialization.
 */
package com.galvira.myadmanager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdManagerInitListener implements OnInitializationCompleteListener {
    public final AdManager adManager;

    public AdManagerInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        adManager.loadAd();
    }
}
