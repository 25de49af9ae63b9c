/*
 * Routes each button tap on the tangram screen to one action, picked by the kind code given at
 * construction. The activity wires resume to 0, stage list to 1, stage next to 2, stage previous
 * to 3, back to 4, next to 5 and the reward button to 6, which falls through to the default
 * branch. Stage changes go through the screen's setStage using the shared
 * TangramAssets.stageNumber, and setNextPrevious then refreshes which arrow buttons are enabled.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.RewardedHintAction;

import java.util.ArrayList;

public final class TangramClickListener implements View.OnClickListener {
    public final TangramGame tangramGame;
    public final int kind;
    public TangramClickListener(TangramGame tangramGame, int kind) {
        super();
        this.kind = kind;
        this.tangramGame = tangramGame;
    }
    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0:
                // Acts only while the clear panel is showing, so a tap after it is gone does
                // nothing; setting the current stage again restarts it.
                if (tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE) {
                    tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    tangramGame.binding.clearLayout.setVisibility(View.GONE);
                    tangramGame.screen.setStage(TangramAssets.stageNumber);
                    tangramGame.setNextPrevious();
                }
                break;
            case 1:
                ArrayList<Stage> stageList = tangramGame.stageList;
                if(tangramGame.binding.stageListView.getVisibility() == View.VISIBLE) {
                    tangramGame.binding.stageListView.setVisibility(View.GONE);
                }
                else {
                    // Reloads the rows from the database before the list is shown, so stars and
                    // clear marks reflect progress made since it was last opened.
                    stageList.clear();
                    stageList.addAll(tangramGame.db.getStage());
                    tangramGame.recyclerAdapter.notifyDataSetChanged();
                    tangramGame.binding.stageListView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Relies on setNextPrevious, which disables this button when the following stage
                // is past the stage count or not open.
                tangramGame.screen.setStage(TangramAssets.stageNumber + 1);
                tangramGame.binding.stageListView.setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 3:
                // This button is reached only when stageNumber is above 1, because setNextPrevious
                // disables the previous button otherwise.
                tangramGame.screen.setStage(TangramAssets.stageNumber - 1);
                tangramGame.binding.stageListView.setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 4:
                // Without an ad manager (premium users) the activity closes at once; otherwise it
                // closes only if backAndQuit returns false.
                if (tangramGame.adManager == null || !tangramGame.adManager.backAndQuit()) {
                    tangramGame.finish();
                }
                break;
            case 5:
                if (tangramGame.binding.clearLayout.getVisibility() == View.VISIBLE) {
                    tangramGame.binding.clearLayout.startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    tangramGame.binding.clearLayout.setVisibility(View.GONE);
                    tangramGame.screen.setStage(TangramAssets.stageNumber + 1);
                    tangramGame.setNextPrevious();
                }
                break;
            default:
                // Premium users get the hint directly by moving the screen to state 4; other users
                // see a snackbar whose action is a rewarded hint.
                if(MainActivity.isPremiumSubscribe) {
                    tangramGame.screen.state = 4;
                    tangramGame.binding.rewardText.setVisibility(View.VISIBLE);
                }
                else {
                    Snackbar snackbar = Snackbar.make(tangramGame.binding.bottomLayout);
                    snackbar.setAction(new RewardedHintAction(5, this, snackbar));
                    snackbar.show();
                }
                break;
        }
    }

}
