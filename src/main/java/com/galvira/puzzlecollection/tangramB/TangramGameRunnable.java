/*
 * Kind 0 shows the stage-clear panel with the move count and star rating. Kind 1 refreshes the
 * reward button and, for non-premium users, requests another rewarded ad. Kind 2, or any unknown
 * kind, rebuilds rendering after a configuration change, reading state that init and the screen
 * left on TangramGame.
 */
package com.galvira.puzzlecollection.tangramB;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.tangram.TangramGameManager;

/**
 * Deferred UI work posted on the activity handler; kind picks the action and any unknown id
 * behaves like 2.
 */
public final class TangramGameRunnable implements Runnable
{
    public final int kind;
    public final TangramGame tangramGame;

    public TangramGameRunnable(TangramGame tangramGame, int kind) {
        this.kind = kind;
        this.tangramGame = tangramGame;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            default:
            case 2:
            {
                try
                {
                    // The screen is paused before init replaces the render view, graphics and
                    // input. Assets are then reloaded and the screen is notified before it
                    // resumes; any failure is printed and the remaining steps are skipped.
                    tangramGame.screen.pause();
                    tangramGame.init();
                    TangramAssets.load(tangramGame);
                    tangramGame.screen.configurationChanged();
                    tangramGame.screen.resume();
                }catch (Exception e){e.printStackTrace();}
            }
            break;
            case 1:
            {
                // INVISIBLE hides the button but keeps its layout space.
                tangramGame.binding.rewardAd.setVisibility(tangramGame.screen.isRewarded() ? View.VISIBLE : View.INVISIBLE);
                tangramGame.binding.rewardText.setVisibility(View.GONE);
                if (!MainActivity.isPremiumSubscribe)
                    if (tangramGame.adManager != null)
                        tangramGame.adManager.loadRewardedAd(tangramGame.getString(R.string.rewarded_id), tangramGame.rewardedAdLoadCallback);
            }
            break;
            case 0:
            {
                tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_in));
                tangramGame.binding.moveText.setTypeface(TangramAssets.typeface);
                tangramGame.binding.stageText.setTypeface(TangramAssets.typeface);
                // For example, with totalStage 30, clearing stage 30 hides Next and shows "CLEARED
                // ALL STAGES.", while clearing stage 29 keeps Next visible.
                if (TangramAssets.stageNumber < TangramAssets.totalStage)
                {
                    tangramGame.binding.next.setVisibility(View.VISIBLE);
                    tangramGame.binding.stageText.setText("CLEARED " + TangramAssets.stageNumber);
                }
                else
                {
                    tangramGame.binding.next.setVisibility(View.GONE);
                    tangramGame.binding.stageText.setText("CLEARED ALL STAGES.");
                }
                tangramGame.binding.moveText.setText("MOVE " + ((TangramGameManager)tangramGame.screen.manager).moveCnt);
                // The star count comes from the manager's moveToStar, based on the move count
                // shown above it.
                tangramGame.binding.rating.setRating(((TangramGameManager) tangramGame.screen.manager).moveToStar());
                tangramGame.binding.clearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
