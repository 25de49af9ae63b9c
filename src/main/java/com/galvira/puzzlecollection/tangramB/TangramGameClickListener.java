/*
 * Routes each game-screen button to its action. Kind 0 (resume) and kind 5 (next) act only while
 * the clear panel is visible, then hide it and load the current or the following stage. Kinds 2
 * and 3 step one stage forward or back and close the stage list, while kind 1 toggles that list.
 * Kind 4 handles back and kind 6 the hint or reward. Each stage change goes through
 * screen.setStage and is followed by setNextPrevious, which recomputes the arrow buttons from the
 * new TangramAssets.stageNumber.
 */
package com.galvira.puzzlecollection.tangramB;

import android.view.View;
import android.view.animation.AnimationUtils;


import com.google.android.material.snackbar.Snackbar;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.RewardedHintAction;

import java.util.ArrayList;

/**
 * Handles every button in the game screen; kind picks the action and any unknown id behaves
 * like 6.
 */
public final class TangramGameClickListener implements View.OnClickListener
{
    public final int kind;
    public final TangramGame tangramGame;

    public TangramGameClickListener(TangramGame tangramGame, int kind)
    {
        this.kind = kind;
        this.tangramGame = tangramGame;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            default:
            case 6:
                if(MainActivity.isPremiumSubscribe)
                {
                    // Premium users get the hint straight away by setting screen.state to 4 and
                    // showing the reward text.
                    tangramGame.screen.state = 4;
                    tangramGame.binding.rewardText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Other users must confirm through a snackbar whose action is a
                    // RewardedHintAction.
                    Snackbar snackbar = Snackbar.make(tangramGame.binding.bottomLayout);
                    snackbar.setAction(new RewardedHintAction(4, this, snackbar));
                    snackbar.show();
                }
            break;
            case 5:
                // The visibility check makes a tap do nothing unless the clear panel is showing.
                // The next button is hidden on the last stage by TangramGameRunnable kind 0, so
                // this path never reaches a stage beyond totalStage.
                if(tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE)
                {
                    tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    tangramGame.binding.clearLayout.setVisibility(View.GONE);
                    tangramGame.screen.setStage(TangramAssets.stageNumber +1);
                    tangramGame.setNextPrevious();
                }
                break;
            case 4:
                // The activity finishes only when there is no ad manager or backAndQuit returns
                // false.
                if(tangramGame.adManager == null || !tangramGame.adManager.backAndQuit())
                    tangramGame.finish();
                break;
            case 3:
                // Previous is enabled only above stage 1 by setNextPrevious, so a normal tap here
                // never goes below stage 1.
                tangramGame.screen.setStage(TangramAssets.stageNumber - 1);
                tangramGame.binding.stageListView.setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 2:
                tangramGame.screen.setStage(TangramAssets.stageNumber + 1);
                tangramGame.binding.stageListView.setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 1:
                ArrayList<Stage> stageList = tangramGame.stageList;
                if(tangramGame.binding.stageListView.getVisibility() == View.VISIBLE)
                    tangramGame.binding.stageListView.setVisibility(View.GONE);
                else
                {
                    // The list is reloaded from the database each time it opens so cleared and
                    // open states are current. It is refilled in place because the adapter holds
                    // this same list.
                    stageList.clear();
                    stageList.addAll(tangramGame.db.getStage());
                    tangramGame.recyclerAdapter.notifyDataSetChanged();
                    tangramGame.binding.stageListView.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                if(tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE)
                {
                    tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    tangramGame.binding.clearLayout.setVisibility(View.GONE);
                    // Replays the same stage number instead of advancing.
                    tangramGame.screen.setStage(TangramAssets.stageNumber);
                    tangramGame.setNextPrevious();
                }
                break;
        }

    }
}
