package com.galvira.myadmanager;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the pop-up: when the pop-up shows its back button (opened by a back press) it
 * acts as that button, otherwise it only closes the pop-up.
 */
public final class PopNativeAdKeyListener implements DialogInterface.OnKeyListener {
    public final PopNativeAd popNativeAd;

    public PopNativeAdKeyListener(PopNativeAd popNativeAd) {
        this.popNativeAd = popNativeAd;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false and keep the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only ACTION_UP acts, so one press runs once. Returning true for the down event as well
        // keeps the dialog's own back handling out.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            popNativeAd.dismiss();
            if ((popNativeAd.showState == PopNativeAd.STATE_BACK || popNativeAd.showState == PopNativeAd.STATE_BACK_QUIT) && popNativeAd.onBackListener != null) {
                popNativeAd.onBackListener.onClick();
            }
        }
        return true;
    }
}
