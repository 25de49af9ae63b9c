package com.galvira.puzzlecollection.tangramB;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.RewardedHintAction;

import java.util.ArrayList;

/**
 * Handles every button in the game screen; classId picks the action and any unknown id behaves
 * like 6.
 */
public final class TangramGameClickListener implements View.OnClickListener
{
    public final int classId;
    public final TangramGame tangramGame;

    public TangramGameClickListener(TangramGame tangramGame, int classId)
    {
        this.classId = classId;
        this.tangramGame = tangramGame;
    }

    @Override
    public final void onClick(View v)
    {
        switch (classId)
        {
            default:
            case 6:
                if(MainActivity.isPremiumSubscribe)
                {
                    // Subscribers get the hint state at once, with no ad.
                    tangramGame.screen.state = 4;
                    ((TextView) tangramGame.binding.rewardText).setVisibility(View.VISIBLE);
                }
                else
                {
                    Snackbar snackbar = Snackbar.make((ConstraintLayout) tangramGame.binding.bottomLayout);
                    snackbar.setAction(new RewardedHintAction(4, this, snackbar));
                    snackbar.show();
                }
            break;
            case 5:
                // Acts only while the clear panel is showing, so a stray tap on a hidden button
                // does nothing.
                if(((LinearLayout) tangramGame.binding.clearLayout).getVisibility() == View.VISIBLE)
                {
                    ((LinearLayout) tangramGame.binding.clearLayout).startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    ((LinearLayout) tangramGame.binding.clearLayout).setVisibility(View.GONE);
                    // Moves on to the stage after the cleared one, then updates the arrows to
                    // match.
                    tangramGame.screen.setStage(TangramAssets.stageNumber +1);
                    tangramGame.setNextPrevious();
                }
                break;
            case 4:
                // The ad manager may take over the back action, for example to show a quit ad; the
                // activity only closes when it does not.
                if(tangramGame.adManager == null || !tangramGame.adManager.backAndQuit())
                    tangramGame.finish();
                break;
            case 3:
                // The arrows are only enabled inside the valid range, so no bounds check is made
                // here.
                tangramGame.screen.setStage(TangramAssets.stageNumber - 1);
                ((LinearLayout) tangramGame.binding.stageListView).setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 2:
                tangramGame.screen.setStage(TangramAssets.stageNumber + 1);
                ((LinearLayout) tangramGame.binding.stageListView).setVisibility(View.GONE);
                tangramGame.setNextPrevious();
                break;
            case 1:
                ArrayList<Stage> stageList = tangramGame.stageList;
                if(((LinearLayout) tangramGame.binding.stageListView).getVisibility() == View.VISIBLE)
                    ((LinearLayout) tangramGame.binding.stageListView).setVisibility(View.GONE);
                else
                {
                    // Reloads from the database each time the list opens so clear and open flags
                    // reflect recent play.
                    stageList.clear();
                    stageList.addAll(tangramGame.db.getStage());
                    tangramGame.recyclerAdapter.notifyDataSetChanged();
                    ((LinearLayout) tangramGame.binding.stageListView).setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                if(((LinearLayout) tangramGame.binding.clearLayout).getVisibility() == View.VISIBLE)
                {
                    ((LinearLayout) tangramGame.binding.clearLayout).startAnimation(AnimationUtils.loadAnimation(tangramGame, R.anim.push_left_out));
                    ((LinearLayout) tangramGame.binding.clearLayout).setVisibility(View.GONE);
                    // Reloads the same stage to replay it.
                    tangramGame.screen.setStage(TangramAssets.stageNumber);
                    tangramGame.setNextPrevious();
                }
                break;
        }

    }
}
