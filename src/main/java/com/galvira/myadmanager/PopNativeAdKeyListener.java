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
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            popNativeAd.dismiss();
            // 3 and 4 are the back and back+quit states.
            if ((popNativeAd.showState == 3 || popNativeAd.showState == 4) && popNativeAd.onBackListener != null) {
                popNativeAd.onBackListener.onClick();
            }
        }
        return true;
    }
}
