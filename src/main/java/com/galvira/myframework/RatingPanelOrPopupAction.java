package com.galvira.myframework;

import android.app.Activity;
import android.view.View;

import com.galvira.myadmanager.PopNativeAdListener;
import com.galvira.puzzlecollection.tangram.TangramGame;

/**
 * Two roles. Built from a view, it is the bubble all-clear panel's binding and ratingBar is its
 * rating bar. Built with an id it is a native pop-up action: 1 (block, back) has nothing to
 * resume, 3 (tangram, back) resumes the game screen, 4 (tangramB1, quit) closes the game.
 */
public final class RatingPanelOrPopupAction implements PopNativeAdListener {
    public final int id;
    public Object ratingBar;
    public Object activity;

    /**
     * The panel form has id 0, so onClick does nothing for it.
     */
    public RatingPanelOrPopupAction(View rating) {
        this.id = 0;
        this.ratingBar = rating;
    }

    public RatingPanelOrPopupAction(Object activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        switch (this.id) {
            // activity must be the tangram TangramGame; any other type throws ClassCastException.
            case 3:
                ((TangramGame) activity).screen.resume();
                break;
            case 4:
                ((Activity) activity).finish();
                break;
            // Ids 0 and 1 land here and do nothing.
            default:
                break;
        }
    }
}
