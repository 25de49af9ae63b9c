package com.galvira.myframework;

import android.app.Activity;
import android.view.View;

import com.galvira.myadmanager.PopNativeAd$DialogInterface;
import com.galvira.puzzlecollection.tangram.TangramGame;

/**
 * Two roles. Built from a view, it is the bubble all-clear panel's binding and object holds its
 * rating bar. Built with an id it is a native pop-up action: 1 (block, back) has nothing to
 * resume, 3 (tangram, back) resumes the game screen, 4 (tangramB1, quit) closes the game.
 */
public final class RatingPanelOrPopupAction implements PopNativeAd$DialogInterface {
    public final int $r8$classId;
    public Object object;
    public Object this$0;

    public RatingPanelOrPopupAction(View rating) {
        this.$r8$classId = 0;
        this.object = rating;
    }

    public RatingPanelOrPopupAction(Object activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    @Override
    public final void onClick() {
        switch (this.$r8$classId) {
            case 3:
                ((TangramGame) this$0).screen.resume();
                break;
            case 4:
                ((Activity) this$0).finish();
                break;
            default:
                break;
        }
    }
}
