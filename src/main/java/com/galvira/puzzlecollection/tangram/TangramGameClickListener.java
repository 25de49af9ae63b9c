/*
 * Handles the game's buttons, with one class serving every button and the constructor's kind
 * picking the branch. Each stage-changing branch calls screen.setStage with a number derived from
 * TangramAssets.stageNumber, then setNextPrevious so the arrow buttons match the new stage. The
 * only bounds on next and previous come from those buttons' enabled state.
 */
package com.galvira.puzzlecollection.tangram;

import android.view.View;
import android.view.animation.AnimationUtils;


import com.google.android.material.snackbar.Snackbar;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.RewardedHintAction;

import java.util.ArrayList;

/**
 * Button handler whose behaviour is chosen by kind: resume, stage list, next, previous, back,
 * next-after-clear, and reward/hint.
 */
public final class TangramGameClickListener implements View.OnClickListener {
    public TangramGameClickListener(TangramGame tangramGame, int kind) {
        this.tangramGame = tangramGame;
        this.kind = kind;
    }

    public final TangramGame tangramGame;
    /**
     * Chosen by TangramGame.onCreate: 0 resume, 1 stage list, 2 next, 3 previous, 4 back, 5 next
     * after clear, and any other value reward or hint.
     */
    private final int kind;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // Acts only while the clear overlay is showing, so a stray click does not
                    // restart the stage.
                    if (tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE) {
                        tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                        tangramGame.binding.clearLayout.setVisibility(View.GONE);
                        // Restarts the stage that was just cleared, because the stage number is
                        // unchanged.
                        tangramGame.screen.setStage(TangramAssets.stageNumber);

                        tangramGame.setNextPrevious();
                    }
                }
                break;
            case 1:
                {
                    ArrayList<Stage> stageList = tangramGame.stageList;
                    // Toggles the panel. Opening it reloads rows from the database so newly
                    // cleared or opened stages show up.
                    if (tangramGame.binding.stageListView.getVisibility() == View.VISIBLE) {
                        tangramGame.binding.stageListView.setVisibility(View.GONE);
                    }
                    else {
                        stageList.clear();
                        stageList.addAll(tangramGame.db.getStage());

                        tangramGame.recyclerAdapter.notifyDataSetChanged();

                        tangramGame.binding.stageListView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                {
                    // No range check happens here; this button is only clickable when
                    // setNextPrevious enabled it.
                    tangramGame.screen.setStage(TangramAssets.stageNumber + 1); // 원하는 스테이지를 시작

                    // Hides the stage list in case the move was made while it was open.
                    tangramGame.binding.stageListView.setVisibility(View.GONE);

                    tangramGame.setNextPrevious();
                }
                break;
            case 3:
                {
                    tangramGame.screen.setStage(TangramAssets.stageNumber - 1); // 원하는 스테이지를 시작

                    tangramGame.binding.stageListView.setVisibility(View.GONE);

                    tangramGame.setNextPrevious();
                }
                break;
            case 4:
                {
                    // When backAndQuit returns true the ad manager has taken over the back action.
                    // Without an ad manager, as for premium users, the activity finishes at once.
                    if (tangramGame.adManager == null || !tangramGame.adManager.backAndQuit())
                        tangramGame.finish();
                }
                break;
            case 5:
                {
                    if (tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE) {
                        tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                        tangramGame.binding.clearLayout.setVisibility(View.GONE);
                        // Advances past the cleared stage. The next button is hidden on the last
                        // stage by the clear runnable.
                        tangramGame.screen.setStage(TangramAssets.stageNumber + 1);

                        tangramGame.setNextPrevious();
                    }
                }
                break;
            default:
                {
                    // Premium users switch straight into hint mode; others get a snackbar whose
                    // action goes through RewardedHintAction.
                    if (MainActivity.isPremiumSubscribe) {
                        // hint mode
                        tangramGame.screen.state = 4;
                        tangramGame.binding.rewardText.setVisibility(View.VISIBLE);
                    }
                    else {
                        Snackbar snackbar = Snackbar.make(tangramGame.binding.bottomLayout);
                        snackbar.setAction(new RewardedHintAction(3, this, snackbar));
                        snackbar.show();
                    }
                }
                break;
        }
    }
}
