/*
 * Runnable that GlobalLayoutListener posts after a configuration change; mode 0 runs
 * BubbleGame.init again, and any other mode shows the paused layout.
 */
package com.galvira.puzzlecollection.popbubble;

import android.view.View;

public final class ConfigurationRunnable implements Runnable {
    public final int mode;
    public BubbleGame bubbleGame;

    /**
     * Mode 0 constructor; BubbleGame holds one instance of it in configurationRunnable.
     */
    public ConfigurationRunnable(BubbleGame bubbleGame) {
        this.mode = 0;
        this.bubbleGame = bubbleGame;
    }

    public ConfigurationRunnable() {
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Exceptions from init are swallowed, so a failed rebuild leaves the previously
                // attached render view in place.
                try {
                    bubbleGame.screen.getClass();
                    bubbleGame.init();
                    bubbleGame.screen.getClass();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Switches the flipper to child 1, shows the paused layout and hides the stage list.
            default:
                bubbleGame.binding.viewFlipper.setDisplayedChild(1);
                bubbleGame.binding.pausedLayout.setVisibility(View.VISIBLE);
                bubbleGame.binding.stageListView.setVisibility(View.GONE);
                return;
        }
    }
}
