package com.galvira.puzzlecollection.popbubble;

import android.view.View;

import com.galvira.myadmanager.AdManager;
import com.galvira.puzzlecollection.block.BlockGameScreen;

/**
 * The mode picks the button action: 0 and 7 go to the next stage, 5 restarts the current stage, 1
 * and 6 refresh, 8 goes to the previous stage, 2 and 3 toggle settings, 4 toggles the stage list,
 * and anything else acts as back.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final BubbleGame bubbleGame;

    public ButtonClickListener(BubbleGame bubbleGame, int i) {
        this.mode = i;
        this.bubbleGame = bubbleGame;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        final BubbleGame bubbleGame = this.bubbleGame;
        switch (i) {
            case 0:
                BlockGameScreen bubbleGameScreen = bubbleGame.screen;
                // The stage number passed on is not range-checked here; setStage receives
                // stageNumber plus or minus one as it is.
                bubbleGameScreen.setStage(bubbleGame.stageNumber + 1);
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            case 1:
                BlockGameScreen bubbleGameScreen2 = bubbleGame.screen;
                bubbleGameScreen2.refreshStage();
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            case 2:
                if (BubbleAssets.soundEnabled) {
                    // The stored setting, the shared flag and the button state are changed
                    // together so they never differ after a tap.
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
                if (bubbleGame.binding.stageListView.getVisibility() == 0) {
                    bubbleGame.binding.stageListView.setVisibility(8);
                    return;
                } else {
                    // The adapter is refreshed before the list is shown, so clear and star values
                    // changed during play appear.
                    bubbleGame.recyclerAdapter.notifyDataSetChanged();
                    bubbleGame.binding.stageListView.setVisibility(0);
                    return;
                }
            case 5:
                BlockGameScreen bubbleGameScreen3 = bubbleGame.screen;
                bubbleGameScreen3.setStage(bubbleGame.stageNumber);
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            case 6:
                BlockGameScreen bubbleGameScreen4 = bubbleGame.screen;
                bubbleGameScreen4.refreshStage();
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            case 7:
                BlockGameScreen bubbleGameScreen5 = bubbleGame.screen;
                bubbleGameScreen5.setStage(bubbleGame.stageNumber + 1);
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            case 8:
                BlockGameScreen bubbleGameScreen6 = bubbleGame.screen;
                bubbleGameScreen6.setStage(bubbleGame.stageNumber - 1);
                bubbleGame.binding.pausedLayout.setVisibility(8);
                bubbleGame.binding.stageListView.setVisibility(8);
                return;
            default:
                AdManager adManager = bubbleGame.adManager;
                // The activity finishes unless the ad manager takes over the back action and
                // returns true.
                if (adManager == null || !adManager.backAndQuit()) {
                    bubbleGame.finish();
                    return;
                }
                return;
        }
    }
}
