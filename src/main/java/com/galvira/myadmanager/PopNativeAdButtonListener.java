package com.galvira.myadmanager;

import android.view.View;

/**
 * Click on the pop-up's quit (classId 0) or back (classId 1) button: the pop-up closes, then the
 * listener the screen set runs.
 */
public final class PopNativeAdButtonListener implements View.OnClickListener {
    public final int classId;
    public final PopNativeAd popNativeAd;
    public final PopNativeAdListener listener;

    public PopNativeAdButtonListener(PopNativeAd popNativeAd, PopNativeAdListener listener, int classId) {
        this.classId = classId;
        this.popNativeAd = popNativeAd;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The pop-up closes first, so an action that finishes the activity does so with no dialog
        // showing.
        popNativeAd.dismiss();
        listener.onClick();
    }
}
