package com.galvira.myadmanager;

import android.view.View;

/**
 * Click listener of the native ad pop-up; classId 5 is its close button, which only closes it.
 */
public final class PopNativeAdCloseListener implements View.OnClickListener {
    public final int classId;
    public final PopNativeAd popNativeAd;

    public PopNativeAdCloseListener(PopNativeAd popNativeAd, int classId) {
        this.classId = classId;
        this.popNativeAd = popNativeAd;
    }

    @Override
    public final void onClick(View view) {
        // Every classId, not just 5, only dismisses; no screen listener runs.
        switch (classId) {
            default:
                popNativeAd.dismiss();
                break;
        }
    }
}
