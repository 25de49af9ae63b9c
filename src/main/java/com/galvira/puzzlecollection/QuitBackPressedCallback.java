package com.galvira.puzzlecollection;

import androidx.activity.OnBackPressedCallback;

import com.galvira.myadmanager.AdManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * System back on the game list: the native ad pop-up with its quit button when an ad is ready,
 * otherwise the quit dialog.
 */
public final class QuitBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public QuitBackPressedCallback(MainActivity activity) {
        // Enabled from the start, so it handles back as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        AdManager adManager = activity.getAdManager();
        // quitAd returning true means the ad pop-up took the back press, so the quit dialog is not
        // shown as well.
        if (adManager != null && adManager.popNativeAd != null && adManager.popNativeAd.quitAd()) {
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setMessage("Do you want to quit the " + activity.getResources().getString(R.string.app_name) + "?")
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }
}
