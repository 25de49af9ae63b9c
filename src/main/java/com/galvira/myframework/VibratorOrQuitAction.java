package com.galvira.myframework;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galvira.myadmanager.PopNativeAd$DialogInterface;

/**
 * Three roles. Built from an activity, counter holds its Vibrator. Built from a view, it is the
 * block failure panel's binding and counter holds the retry button. Built with an id it is the
 * native pop-up's quit action, which closes the game: 3 (block), 5 (tangram).
 */
public final class VibratorOrQuitAction implements PopNativeAd$DialogInterface {
    public final int $r8$classId;
    public Object counter;
    public Object this$0;

    public VibratorOrQuitAction(Activity activity) {
        this.$r8$classId = 0;
        this.counter = activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public VibratorOrQuitAction(View retry) {
        this.$r8$classId = 1;
        this.counter = retry;
    }

    public VibratorOrQuitAction(Object activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    @Override
    public final void onClick() {
        ((Activity) this$0).finish();
    }
}
