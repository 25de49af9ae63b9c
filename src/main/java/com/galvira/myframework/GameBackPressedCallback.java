package com.galvira.myframework;

import androidx.activity.OnBackPressedCallback;

import com.galvira.myadmanager.AdManager;
import com.galvira.puzzlecollection.block.BlockGame;
import com.galvira.puzzlecollection.cleanoffmarks.ComGameManager;
import com.galvira.puzzlecollection.popbubble.BubbleGame;

/**
 * System back for the game activities, chosen by id (2 block, 3 clean off marks, 4 bubble, 5
 * tangram, 6 tangramB, 7 tangramB1). Like each game's back button, the ad manager's pop-up may
 * take the press; otherwise the activity finishes.
 */
public final class GameBackPressedCallback extends OnBackPressedCallback {
    public final int id;
    public final Object activity;

    public GameBackPressedCallback(Object activity, int id) {
        // Enabled at creation, so it handles back without being switched on.
        super(true);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        AdManager adManager;
        switch (this.id) {
            case 2:
                adManager = ((BlockGame) activity).adManager;
                break;
            case 3:
                adManager = ((ComGameManager) activity).adManager;
                break;
            case 4:
                adManager = ((BubbleGame) activity).adManager;
                break;
            case 5:
                adManager = ((com.galvira.puzzlecollection.tangram.TangramGame) activity).adManager;
                break;
            case 6:
                adManager = ((com.galvira.puzzlecollection.tangramB.TangramGame) activity).adManager;
                break;
            // Any id outside 2 to 6 is read as tangramB1.
            default:
                adManager = ((com.galvira.puzzlecollection.tangramB1.TangramGame) activity).adManager;
                break;
        }
        // A missing ad manager, or backAndQuit returning false, finishes the activity. True means
        // the pop-up took the press.
        if (adManager == null || !adManager.backAndQuit()) {
            ((android.app.Activity) activity).finish();
        }
    }
}
