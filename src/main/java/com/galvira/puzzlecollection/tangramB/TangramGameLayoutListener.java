/*
 * Runs once per registration and then unregisters itself. Kind 0 performs the first init once the
 * root view has a size. Kind 1, or any unknown kind, schedules mConfigurationRunnable 16 ms later.
 */
package com.galvira.puzzlecollection.tangramB;

import android.view.ViewTreeObserver;

public final class TangramGameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int kind;
    public final TangramGame tangramGame;

    public TangramGameLayoutListener(TangramGame tangramGame, int kind) {
        this.kind = kind;
        this.tangramGame = tangramGame;
    }

    @Override
    public final void onGlobalLayout()
    {
        switch (kind)
        {
            default:
            case 1:
                // Dropping any pending run first means several quick configuration changes
                // collapse into one rebuild.
                tangramGame.handler.removeCallbacks(tangramGame.mConfigurationRunnable);
                tangramGame.handler.postDelayed(tangramGame.mConfigurationRunnable, 16);
                tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            break;
            case 0:
                // isCreateView keeps init from running twice if a second kind 0 listener fires.
                if(!tangramGame.isCreateView)
                {
                    tangramGame.init();
                    tangramGame.isCreateView = true;
                }
                tangramGame.binding.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
