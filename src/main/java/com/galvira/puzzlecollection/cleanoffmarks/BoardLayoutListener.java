package com.galvira.puzzlecollection.cleanoffmarks;

import android.os.Handler;
import android.view.ViewTreeObserver;

/**
 * Layout listener of the clean-off-marks game; it runs once and removes itself. 8: the first
 * layout builds the board once the views have their size. 7: a layout after a configuration
 * change posts the rebuild about one frame later.
 */
public final class BoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final ComGameManager manager;

    public BoardLayoutListener(ComGameManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            case 7:
                Handler handler = manager.handler;
                GameRunnable configurationRunnable = manager.configurationRunnable;
                // A pending rebuild is dropped first, so quick layout changes rebuild only once.
                handler.removeCallbacks(configurationRunnable);
                // The rebuild waits 16 ms, about one frame at 60 Hz. A burst of layout passes then
                // ends in a single rebuild once the new size has settled.
                handler.postDelayed(configurationRunnable, 16L);
                break;
            default:
                // Any action other than 7 lands here. The flag keeps init() to one run per
                // manager, even if another listener of this kind fires later.
                if (!manager.isCreateView) {
                    manager.init();
                    manager.isCreateView = true;
                }
                break;
        }
        // The listener is removed on every path, so one instance serves one layout pass. Each
        // later change needs a new listener.
        manager.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
