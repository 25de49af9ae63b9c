/*
 * Carries out the deferred UI work posted through TangramGame's handler, reading stage data from
 * TangramAssets and move counts from the screen's manager.
 */
package com.galvira.puzzlecollection.tangram;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;

/**
 * Shared Runnable whose behaviour is chosen by kind: 0 shows the clear overlay, 1 refreshes
 * reward state, and anything else rebuilds the game after a configuration change.
 */
public final class TangramGameRunnable implements Runnable {
    public TangramGameRunnable(TangramGame tangramGame, int kind) {
        this.tangramGame = tangramGame;
        this.kind = kind;
    }

    private final TangramGame tangramGame;
    private final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_in));
                    tangramGame.binding.moveText.setTypeface(TangramAssets.typeface);
                    tangramGame.binding.stageText.setTypeface(TangramAssets.typeface);
                    // On the final stage the next button is hidden; for example, stage 20 of 20
                    // shows "CLEARED ALL STAGES." instead of a stage number.
                    if (TangramAssets.stageNumber < TangramAssets.totalStage) {
                        tangramGame.binding.next.setVisibility(View.VISIBLE);
                        tangramGame.binding.stageText.setText("CLEARED " + TangramAssets.stageNumber);

                    } else { // 마지막 스테이지
                        tangramGame.binding.next.setVisibility(View.GONE);
                        tangramGame.binding.stageText.setText("CLEARED ALL STAGES.");
                    }
                    // The cast holds because init() installs a TangramGameManager as the screen's
                    // manager.
                    tangramGame.binding.moveText.setText("MOVE " + ((TangramGameManager) tangramGame.screen.manager).moveCnt);

                    // The star count comes from the manager's moveToStar for the moves just
                    // counted.
                    tangramGame.binding.rating.setRating(((TangramGameManager) tangramGame.screen.manager).moveToStar());

                    tangramGame.binding.clearLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                {
                    // Shows the reward button only when the screen reports it as rewarded, and
                    // hides the hint text that the default click branch showed.
                    tangramGame.binding.rewardAd.setVisibility(tangramGame.screen.isRewarded() ? View.VISIBLE : View.INVISIBLE);
                    tangramGame.binding.rewardText.setVisibility(View.GONE);
                    // Loads the next rewarded ad only when ads are active.
                    if (!MainActivity.isPremiumSubscribe && tangramGame.adManager != null) {
                        tangramGame.adManager.loadRewardedAd(tangramGame.getString(R.string.rewarded_id), tangramGame.rewardedAdLoadCallback);
                    }
                }
                break;
            default:
                {
                    try {
                        // The old screen resources are released before init() builds a frame
                        // buffer for the new size. Assets are then reloaded, and the screen is
                        // told of the change before it resumes.
                        tangramGame.screen.dispose();
                        tangramGame.init();
                        TangramAssets.load(tangramGame);
                        tangramGame.screen.configurationChanged();
                        tangramGame.screen.resume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
