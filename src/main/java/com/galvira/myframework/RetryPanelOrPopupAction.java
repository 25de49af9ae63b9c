package com.galvira.myframework;

import android.app.Activity;
import android.view.View;

import com.galvira.myadmanager.PopNativeAdListener;
import com.galvira.puzzlecollection.tangramB1.TangramGame;

/**
 * Two roles. Built from a view, it is the bubble failure panel's binding and target holds the
 * retry button. Built with an id it is a native pop-up action: 1 (clean off marks, quit) closes
 * the game, 4 (tangramB1, back) resumes the game screen.
 */
public final class RetryPanelOrPopupAction implements PopNativeAdListener {
    /**
     * The id is 0 when built from a view, so onClick does nothing for the panel binding. Any other
     * id is a pop-up action code.
     */
    public final int id;
    public final Object target;

    public RetryPanelOrPopupAction(View retry) {
        this.id = 0;
        this.target = retry;
    }

    public RetryPanelOrPopupAction(Object activity, int id) {
        this.id = id;
        this.target = activity;
    }

    @Override
    public final void onClick() {
        switch (this.id) {
            // Here target must be an Activity, and for 4 a tangramB1 TangramGame, or the cast
            // throws ClassCastException.
            case 1:
                ((Activity) target).finish();
                break;
            case 4:
                ((TangramGame) target).screen.resume();
                break;
            default:
                break;
        }
    }
}
