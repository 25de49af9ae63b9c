/*
 * Runs one of two deferred jobs on game: action 0 calls init and prints any exception it throws,
 * and any other action ends a shown hint.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;

public final class GameRunnable implements Runnable {
    public final int action;
    public final ComGame game;

    public GameRunnable(ComGame game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                try {
                    game.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Stores "level-N" as true in the "<package>.com" preferences, the same key
                // setLevel reads to keep the hint button hidden for that level.
                String key = "level-" + game.level;
                SharedPreferences preferences = game.getSharedPreferences(game.getPackageName() + ".com", Context.MODE_PRIVATE);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                }

                // Clearing earnedReward and redrawing hides the answer marks again on levels above
                // 3; non-premium users then get a new rewarded ad loaded.
                game.earnedReward = false;
                game.recyclerAdapter.notifyDataSetChanged();
                if(!MainActivity.isPremiumSubscribe && game.adManager != null)
                    game.adManager.loadRewardedAd(game.getString(R.string.rewarded_id), game.rewardedAdLoadCallback);
        }
    }
}
