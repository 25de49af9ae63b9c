/*
 * Runs one-shot layout callbacks for TangramGame: kind 0 performs the deferred first init(), and
 * any other kind schedules the configuration rebuild. Each callback unregisters itself after one
 * call.
 */
package com.galvira.puzzlecollection.tangram;

import android.view.ViewTreeObserver;

public final class TangramGameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public TangramGameLayoutListener(TangramGame tangramGame, int kind) {
        this.tangramGame = tangramGame;
        this.kind = kind;
    }

    private final TangramGame tangramGame;
    private final int kind;

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0:
                {
                    if (!tangramGame.isCreateView) {
                        tangramGame.init();
                        tangramGame.isCreateView = true;
                    }
                    tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            default:
                {
                    tangramGame.handler.removeCallbacks(tangramGame.mConfigurationRunnable);
                    // Removing the pending runnable first means bursts of layout changes lead to a
                    // single rebuild, 16 ms after the last one.
                    tangramGame.handler.postDelayed(tangramGame.mConfigurationRunnable, 16);
                    tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
        }
    }
}
