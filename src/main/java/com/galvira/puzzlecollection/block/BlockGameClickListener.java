/*
 * Handles the buttons of the block game screen, with the int given at construction choosing the
 * action. Level buttons change or keep game.playLevel, restart through screen.playLevel() and hide
 * both the pause overlay and the stage list. The remaining codes handle back, the stage-list
 * toggle and the sound and vibration toggles.
 */
package com.galvira.puzzlecollection.block;

import android.view.View;

import com.galvira.myadmanager.AdManager;

public final class BlockGameClickListener implements View.OnClickListener {
    /**
     * Codes as wired in BlockGame.onCreate: 0 success next, 1 previous stage, 2 back, 3 stage
     * list, 4 refresh, 5 sound, 6 vibration, 7 success replay, 8 failure held, and anything else,
     * 9 there, next stage.
     */
    public final int type;
    public final BlockGame game;

    public BlockGameClickListener(BlockGame game, int type) {
        this.type = type;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
            {
                // playLevel changes before screen.playLevel() runs, so the screen loads the new
                // number.
                game.playLevel++;
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
            case 1:
            {
                game.playLevel--;
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
            case 2:
            {
                AdManager adManager = game.adManager;
                // The ad manager gets the back press first; the activity finishes only when there
                // is no ad manager or backAndQuit returns false.
                if (adManager == null || !adManager.backAndQuit()) {
                    game.finish();
                }
                return;
            }
            case 3:
            {
                if (game.binding.stageListView.getVisibility() == View.VISIBLE) {
                    game.binding.stageListView.setVisibility(View.GONE);
                } else {
                    // The list is reloaded from the database each time it opens, so stars and
                    // locks reflect recent clears. Clearing and refilling the same list keeps the
                    // adapter's reference valid.
                    game.levels.clear();
                    game.levels.addAll(game.db.getLevels());
                    game.recyclerAdapter.notifyDataSetChanged();
                    game.binding.stageListView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4:
            {
                // Refresh here, and replay (7) and held (8) below, keep playLevel and restart the
                // current level.
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
            case 5:
            {
                // Each toggle writes the new value to the database, to the static BlockAssets flag
                // and to the button state, so the three stay in step.
                boolean soundEnabled = BlockAssets.soundEnabled;
                if (soundEnabled) {
                    game.db.setSound(false);
                    BlockAssets.soundEnabled = false;
                    game.binding.sound.setActivated(false);
                } else {
                    game.db.setSound(true);
                    BlockAssets.soundEnabled = true;
                    game.binding.sound.setActivated(true);
                }
                return;
            }
            case 6:
            {
                boolean vibeEnabled = BlockAssets.vibeEnabled;
                if (vibeEnabled) {
                    game.db.setVibe(false);
                    BlockAssets.vibeEnabled = false;
                    game.binding.vibe.setActivated(false);
                } else {
                    game.db.setVibe(true);
                    BlockAssets.vibeEnabled = true;
                    game.binding.vibe.setActivated(true);
                }
                return;
            }
            case 7:
            {
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
            case 8:
            {
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
            default:
            {
                game.playLevel++;
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
