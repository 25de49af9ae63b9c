package com.galvira.myframework;

import android.app.Activity;

import com.galvira.myadmanager.PopNativeAd$DialogInterface;

/**
 * The native pop-up's quit action, which closes the game: 1 (bubble), 2 (tangramB).
 */
public final class QuitAction implements PopNativeAd$DialogInterface {
    public final int $r8$classId;
    public final Object this$0;

    public QuitAction(Object activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    @Override
    public final void onClick() {
        ((Activity) this$0).finish();
    }
}
