/*
 * One click handler class serves every button of the bubble activity, and the mode fixed at
 * construction selects the action. Modes 0 and 7 go to the next stage, 5 replays the current
 * stage, 8 goes back one stage, and 1 and 6 refresh the current stage. Each of these stage actions
 * also hides the paused layout and the stage list. Modes 2 and 3 toggle sound and vibration, 4
 * opens or closes the stage list, and any other value, the back button's 9, quits through the ad
 * manager.
 */
package com.galvira.puzzlecollection.popbubble;

import android.view.View;

import com.galvira.myadmanager.AdManager;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final BubbleGame bubbleGame;

    public ButtonClickListener(BubbleGame bubbleGame, int mode) {
        this.mode = mode;
        this.bubbleGame = bubbleGame;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The target is stageNumber + 1; this class does no range check, so bounds depend
                // on setStage.
                bubbleGame.screen.setStage(bubbleGame.stageNumber + 1);
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            case 1:
                bubbleGame.screen.refreshStage();
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            case 2:
                // Each toggle writes the new value to the database first, then updates the static
                // flag the game reads and the button's activated state.
                if (BubbleAssets.soundEnabled) {
                    bubbleGame.db.setSound(false);
                    BubbleAssets.soundEnabled = false;
                    bubbleGame.binding.sound.setActivated(false);
                    return;
                } else {
                    bubbleGame.db.setSound(true);
                    BubbleAssets.soundEnabled = true;
                    bubbleGame.binding.sound.setActivated(true);
                    return;
                }
            case 3:
                if (BubbleAssets.vibeEnabled) {
                    bubbleGame.db.setVibe(false);
                    BubbleAssets.vibeEnabled = false;
                    bubbleGame.binding.vibe.setActivated(false);
                    return;
                } else {
                    bubbleGame.db.setVibe(true);
                    BubbleAssets.vibeEnabled = true;
                    bubbleGame.binding.vibe.setActivated(true);
                    return;
                }
            case 4:
                if (bubbleGame.binding.stageListView.getVisibility() == View.VISIBLE) {
                    bubbleGame.binding.stageListView.setVisibility(View.GONE);
                    return;
                } else {
                    // Rows are rebound before the list is shown, so progress changed since it was
                    // last opened appears.
                    bubbleGame.recyclerAdapter.notifyDataSetChanged();
                    bubbleGame.binding.stageListView.setVisibility(View.VISIBLE);
                    return;
                }
            case 5:
                bubbleGame.screen.setStage(bubbleGame.stageNumber);
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            case 6:
                bubbleGame.screen.refreshStage();
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            case 7:
                bubbleGame.screen.setStage(bubbleGame.stageNumber + 1);
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            case 8:
                bubbleGame.screen.setStage(bubbleGame.stageNumber - 1);
                bubbleGame.binding.pausedLayout.setVisibility(View.GONE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
            // Finishes the activity when there is no ad manager or backAndQuit returns false; when
            // it returns true the activity stays open.
            default:
                AdManager adManager = bubbleGame.adManager;
                if (adManager == null || !adManager.backAndQuit()) {
                    bubbleGame.finish();
                    return;
                }
                return;
        }
    }
}
