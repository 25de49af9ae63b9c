/*
 * One-shot layout listeners that remove themselves after their first callback. Mode 0, registered
 * in onCreate, runs BubbleGame.init once the views have been measured. Mode 1, registered after a
 * configuration change, does not run init directly but schedules the shared ConfigurationRunnable
 * on the activity's handler.
 */
package com.galvira.puzzlecollection.popbubble;

import android.os.Handler;
import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final BubbleGame bubbleGame;

    public GlobalLayoutListener(BubbleGame bubbleGame, int mode) {
        this.mode = mode;
        this.bubbleGame = bubbleGame;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                // Guarded by isCreateView so init runs only once through this path.
                if (!bubbleGame.isCreateView) {
                    bubbleGame.init();
                    bubbleGame.isCreateView = true;
                }
                ViewTreeObserver viewTreeObserver = bubbleGame.binding.rootView.getViewTreeObserver();
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                return;
            default:
                Handler handler = bubbleGame.handler;
                ConfigurationRunnable configurationRunnable = bubbleGame.configurationRunnable;
                // Removing any pending run before posting means several changes close together
                // trigger only one init, 16 ms after the last.
                handler.removeCallbacks(configurationRunnable);
                handler.postDelayed(configurationRunnable, 16);
                ViewTreeObserver viewTreeObserver2 = bubbleGame.binding.rootView.getViewTreeObserver();
                viewTreeObserver2.removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
