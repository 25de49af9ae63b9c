/*
 * Shows a rewarded ad when the hint snackbar's action is tapped and, once the user earns the
 * reward, puts the chosen game into its hint mode. onClick() dismisses the snackbar, finds the
 * activity and ad manager through the owner, and shows the ad with this same object as its reward
 * listener, so onUserEarnedReward() later runs with the same id and owner. Both methods switch on
 * the id and cast owner the same way, so an owner of the wrong type throws ClassCastException.
 */
package com.galvira.puzzlecollection.xor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.galvira.myadmanager.AdManager;
import com.galvira.puzzlecollection.cleanoffmarks.ComGameManager;
import com.galvira.puzzlecollection.cleanoffmarks.ControlClickListener;
import com.galvira.puzzlecollection.tangram.TangramGameClickListener;
import com.galvira.puzzlecollection.tangramB1.TangramClickListener;

/**
 * The hint snackbar's action: it shows the loaded rewarded ad, and once the reward is earned the
 * game gives its hint. The id names the game and what owner is: 1 xor (the screen), 2 clean off
 * marks, 3 tangram, 4 tangramB, 5 tangramB1 (their click listeners).
 */
public final class RewardedHintAction implements View.OnClickListener, OnUserEarnedRewardListener {
    /**
     * Ids 1 to 4 have their own branches; 5 and any other value fall to the tangramB1 default in
     * both methods.
     */
    public final int classId;
    public final Object owner;
    /**
     * Dismissed on every click, before any ad lookup, so the snackbar goes away even when no ad is
     * loaded.
     */
    public final Snackbar snackbar;

    public RewardedHintAction(int classId, Object owner, Snackbar snackbar) {
        this.classId = classId;
        this.owner = owner;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        snackbar.dismiss();
        Activity activity;
        AdManager adManager;
        // Each branch only finds the activity that will host the ad and its AdManager; no game
        // state changes until the reward callback.
        switch (this.classId) {
            case 1: {
                XorGame game = (XorGame) ((XorScreen) owner).activity;
                activity = game;
                adManager = game.adManager;
            }
            break;
            case 2: {
                ComGameManager manager = ((ControlClickListener) owner).manager;
                activity = manager;
                adManager = manager.adManager;
            }
            break;
            case 3: {
                com.galvira.puzzlecollection.tangram.TangramGame game = ((TangramGameClickListener) owner).tangramGame;
                activity = game;
                adManager = game.adManager;
            }
            break;
            case 4: {
                com.galvira.puzzlecollection.tangramB.TangramGame game = ((com.galvira.puzzlecollection.tangramB.TangramGameClickListener) owner).tangramGame;
                activity = game;
                adManager = game.adManager;
            }
            break;
            default: {
                com.galvira.puzzlecollection.tangramB1.TangramGame game = ((TangramClickListener) owner).tangramGame;
                activity = game;
                adManager = game.adManager;
            }
            break;
        }
        // Without a loaded ad there is nothing to show and no hint is given.
        if (adManager != null && adManager.mRewardedAd != null) {
            // Passing this makes the ad call back onUserEarnedReward() on this object, which still
            // holds the id and owner chosen at construction.
            adManager.mRewardedAd.show(activity, this);
        }
    }

    /**
     * Gives the same hint a subscriber gets at once: the piece-placing state 4 with its notice in
     * the puzzle games, the answers for a second in clean off marks.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.classId) {
            case 1: {
                XorScreen screen = (XorScreen) owner;
                // State 4 is set on the screen and the reward notice made visible; the three
                // tangram branches do the same pair on their own game.
                screen.state = 4;
                ((XorGame) screen.activity).binding.rewardText.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                ComGameManager manager = ((ControlClickListener) owner).manager;
                manager.earnedReward = true;
                // earnedReward is set and the rows are redrawn at once; rewardRunnable is posted
                // on the manager's handler to run 1000 ms later.
                manager.handler.postDelayed(manager.rewardRunnable, 1000);
                manager.recyclerAdapter.notifyDataSetChanged();
            }
            break;
            case 3: {
                com.galvira.puzzlecollection.tangram.TangramGame game = ((TangramGameClickListener) owner).tangramGame;
                game.screen.state = 4;
                ((TextView) game.binding.rewardText).setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                com.galvira.puzzlecollection.tangramB.TangramGame game = ((com.galvira.puzzlecollection.tangramB.TangramGameClickListener) owner).tangramGame;
                game.screen.state = 4;
                ((TextView) game.binding.rewardText).setVisibility(View.VISIBLE);
            }
            break;
            default: {
                com.galvira.puzzlecollection.tangramB1.TangramGame game = ((TangramClickListener) owner).tangramGame;
                game.screen.state = 4;
                ((TextView) game.binding.rewardText).setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
