package com.galvira.myframework;

import android.app.Activity;
import android.view.View;

import com.galvira.myadmanager.PopNativeAd$DialogInterface;
import com.galvira.puzzlecollection.tangramB1.TangramGame;

/**
 * Two roles. Built from a view, it is the bubble failure panel's binding and this$0 holds the
 * retry button. Built with an id it is a native pop-up action: 1 (clean off marks, quit) closes
 * the game, 4 (tangramB1, back) resumes the game screen.
 */
public final class RetryPanelOrPopupAction implements PopNativeAd$DialogInterface {
    public final int $r8$classId;
    public final Object this$0;

    public RetryPanelOrPopupAction(View retry) {
        this.$r8$classId = 0;
        this.this$0 = retry;
    }

    public RetryPanelOrPopupAction(Object activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    @Override
    public final void onClick() {
        switch (this.$r8$classId) {
            case 1:
                ((Activity) this$0).finish();
                break;
            case 4:
                ((TangramGame) this$0).screen.resume();
                break;
            default:
                break;
        }
    }
}
