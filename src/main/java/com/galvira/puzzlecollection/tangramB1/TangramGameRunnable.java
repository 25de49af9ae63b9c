/*
 * Runs deferred UI work for the activity, chosen by kind. Kind 0 shows the stage-clear panel, kind
 * 1 refreshes the reward button and requests another rewarded ad, and any other value rebuilds the
 * game for a new configuration.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.tangram.TangramGameManager;

public final class TangramGameRunnable implements Runnable {
    public final TangramGame tangramGame;
    public final int kind;

    public TangramGameRunnable(TangramGame tangramGame, int kind) {
        this.kind = kind;
        this.tangramGame = tangramGame;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_in));
                tangramGame.binding.moveText.setTypeface(TangramAssets.typeface);
                tangramGame.binding.stageText.setTypeface(TangramAssets.typeface);
                // Next is hidden on the last stage: with 20 stages, clearing stage 19 shows
                // "CLEARED 19" and a next button, while clearing stage 20 shows the all-cleared
                // text.
                if (TangramAssets.stageNumber < TangramAssets.totalStage) {
                    tangramGame.binding.next.setVisibility(View.VISIBLE);
                    tangramGame.binding.stageText.setText("CLEARED " + TangramAssets.stageNumber);
                } else {
                    tangramGame.binding.next.setVisibility(View.GONE);
                    tangramGame.binding.stageText.setText("CLEARED ALL STAGES.");
                }
                tangramGame.binding.moveText.setText("MOVE " + ((TangramGameManager)tangramGame.screen.manager).moveCnt);
                // The star count comes from the manager's move count for this clear.
                tangramGame.binding.rating.setRating(((TangramGameManager)tangramGame.screen.manager).moveToStar());
                tangramGame.binding.clearLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                tangramGame.binding.rewardAd.setVisibility(tangramGame.screen.isRewarded() ? View.VISIBLE : View.INVISIBLE);
                tangramGame.binding.rewardText.setVisibility(View.GONE);
                // A new rewarded ad is requested only for non-premium users who have an ad
                // manager.
                if(!MainActivity.isPremiumSubscribe && tangramGame.adManager != null) {
                    tangramGame.adManager.loadRewardedAd(tangramGame.getString(R.string.rewarded_id), tangramGame.rewardedAdLoadCallback);
                }
                break;
            default:
                // Pauses the screen, rebuilds the buffer and render view for the new size through
                // init (which keeps the existing screen), reloads assets and lets the screen adapt
                // before resuming; any failure is only printed.
                try {
                    tangramGame.screen.pause();
                    tangramGame.init();
                    TangramAssets.load(tangramGame);
                    tangramGame.screen.configurationChanged();
                    tangramGame.screen.resume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
