/*
 * Handles the four control buttons by action code: 0 loads the next level, 1 the previous one, 2
 * restarts the current one, and any other code shows a hint. Moving or restarting first hides both
 * overlay panels.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.xor.RewardedHintAction;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final ComGameManager manager;

    public ControlClickListener(ComGameManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                manager.setGoneLayout();
                manager.setLevel(manager.level + 1);
                break;
            case 1:
                manager.setGoneLayout();
                manager.setLevel(manager.level - 1);
                break;
            case 2:
                manager.setGoneLayout();
                manager.setLevel(manager.level);
                break;
            default:
                // Premium users get the hint at once: earnedReward makes the adapter show this
                // level's answer marks, and rewardRunnable runs one second later through handler.
                // Other users get a snackbar with a rewarded-hint action.
                if (MainActivity.isPremiumSubscribe) {
                    manager.earnedReward = true;
                    manager.handler.postDelayed(manager.rewardRunnable, 1000);
                    manager.recyclerAdapter.notifyDataSetChanged();
                } else {
                    Snackbar snackbar = Snackbar.make(manager.binding.bottomLayout);
                    snackbar.setAction(new RewardedHintAction(2, this, snackbar));
                    snackbar.show();
                }
        }
    }
}
