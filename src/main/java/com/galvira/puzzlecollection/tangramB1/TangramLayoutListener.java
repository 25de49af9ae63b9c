/*
 * Reacts to global layout for the activity: kind 0 runs init once the views have a size, and any
 * other kind schedules the configuration rebuild. Each instance unregisters itself after it fires.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.os.Handler;
import android.view.ViewTreeObserver;

public final class TangramLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TangramGame tangramGame;
    public final int kind;
    public TangramLayoutListener(TangramGame tangramGame, int kind) {
        this.kind = kind;
        this.tangramGame = tangramGame;
    }
    @Override
    public void onGlobalLayout() {
        switch(kind) {
            case 0:
                if(!tangramGame.isCreateView) {
                    tangramGame.init();
                    tangramGame.isCreateView = true;
                }
                tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            default:
                Handler handler = tangramGame.handler;
                TangramGameRunnable runnable = tangramGame.mConfigurationRunnable;
                // Removing any pending post first means a burst of layouts leaves a single
                // rebuild, run 16 ms after the last one.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 16);
                tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
        }
    }
}
