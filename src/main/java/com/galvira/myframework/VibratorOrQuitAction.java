package com.galvira.myframework;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galvira.myadmanager.PopNativeAdListener;

/**
 * Three roles. Built from an activity, held is its Vibrator. Built from a view, it is the
 * block failure panel's binding and held is the retry button. Built with an id it is the
 * native pop-up's quit action, which closes the game: 3 (block), 5 (tangram).
 */
public final class VibratorOrQuitAction implements PopNativeAdListener {
    public final int id;
    public Object held;
    public Object activity;

    public VibratorOrQuitAction(Activity activity) {
        this.id = 0;
        this.held = activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public VibratorOrQuitAction(View retry) {
        // Id 1 marks the view-built form, and the vibrator form uses 0. Neither sets activity.
        this.id = 1;
        this.held = retry;
    }

    public VibratorOrQuitAction(Object activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Only the id constructor sets activity. On the other two forms it is null, so finish throws
     * NullPointerException.
     */
    @Override
    public final void onClick() {
        ((Activity) activity).finish();
    }
}
