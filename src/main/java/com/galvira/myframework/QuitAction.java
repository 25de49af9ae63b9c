package com.galvira.myframework;

import android.app.Activity;

import com.galvira.myadmanager.PopNativeAdListener;

/**
 * The native pop-up's quit action, which closes the game: 1 (bubble), 2 (tangramB).
 */
public final class QuitAction implements PopNativeAdListener {
    public final int id;
    public final Object activity;

    public QuitAction(Object activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Every id finishes the activity, so the object passed in must be an Activity.
     */
    @Override
    public final void onClick() {
        ((Activity) activity).finish();
    }
}
