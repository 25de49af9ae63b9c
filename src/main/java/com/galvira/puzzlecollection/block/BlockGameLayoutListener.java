/*
 * Handles one global layout pass of the block game's root view, then unregisters itself. It either
 * builds the game surface for the first time or schedules a rebuild after a configuration change.
 */
package com.galvira.puzzlecollection.block;

import android.os.Handler;
import android.view.ViewTreeObserver;

public final class BlockGameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    // 0: first layout, other: layout after a configuration change
    public final int type;
    public final BlockGame game;

    public BlockGameLayoutListener(BlockGame game, int type) {
        this.type = type;
        this.game = game;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
            {
                // isCreateView lets init() run at most once across all type-0 listeners.
                if(!game.isCreateView)
                {
                    game.init();
                    game.isCreateView = true;
                }

                game.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            default:
            {
                Handler handler = game.handler;
                BlockGameRunnable configurationRunnable = game.configurationRunnable;
                // Any pending rebuild is removed before posting, so only one stays queued. Several
                // quick configuration changes then lead to a single rebuild 16 ms later.
                handler.removeCallbacks(configurationRunnable);
                handler.postDelayed(configurationRunnable, 16L);
                game.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }
}
