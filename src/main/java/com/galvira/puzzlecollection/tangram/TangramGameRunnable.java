package com.galvira.puzzlecollection.tangram;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;

/**
 * Shared Runnable whose behaviour is chosen by classId: 0 shows the clear overlay, 1 refreshes
 * reward state, and anything else rebuilds the game after a configuration change.
 */
public final class TangramGameRunnable implements Runnable {
    public TangramGameRunnable(TangramGame tangramGame, int classId) {
        this.tangramGame = tangramGame;
        this.classId = classId;
    }

    private final TangramGame tangramGame;
    private final int classId;

    @Override
    public void run() {
        switch (classId) {
            case 0:
                {
                    ((LinearLayout) tangramGame.binding.clearLayout).startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_in));
                    ((TextView) tangramGame.binding.moveText).setTypeface(TangramAssets.typeface);
                    ((TextView) tangramGame.binding.stageText).setTypeface(TangramAssets.typeface);
                    // On the last stage the Next button is hidden, because no further stage
                    // exists.
                    if (TangramAssets.stageNumber < TangramAssets.totalStage) {
                        ((ImageView) tangramGame.binding.next).setVisibility(View.VISIBLE);
                        ((TextView) tangramGame.binding.stageText).setText("CLEARED " + TangramAssets.stageNumber);

                    } else { // 마지막 스테이지
                        ((ImageView) tangramGame.binding.next).setVisibility(View.GONE);
                        ((TextView) tangramGame.binding.stageText).setText("CLEARED ALL STAGES.");
                    }
                    ((TextView) tangramGame.binding.moveText).setText("MOVE " + ((TangramGameManager) tangramGame.screen.manager).moveCnt);

                    ((RatingBar) tangramGame.binding.rating).setRating(((TangramGameManager) tangramGame.screen.manager).moveToStar());

                    ((LinearLayout) tangramGame.binding.clearLayout).setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                {
                    ((ImageView) tangramGame.binding.rewardAd).setVisibility(tangramGame.screen.isRewarded() ? View.VISIBLE : View.INVISIBLE);
                    ((TextView) tangramGame.binding.rewardText).setVisibility(View.GONE);
                    // Preloads the next rewarded ad only for non-premium users with ads set up.
                    if (!MainActivity.isPremiumSubscribe && tangramGame.adManager != null) {
                        tangramGame.adManager.loadRewardedAd(tangramGame.getString(R.string.rewarded_id), tangramGame.rewardedAdLoadCallback);
                    }
                }
                break;
            default:
                {
                    // Order matters here. The old screen is disposed before init() builds a new
                    // renderer sized for the new layout. Resources are reloaded before the screen
                    // adapts and resumes.
                    try {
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
