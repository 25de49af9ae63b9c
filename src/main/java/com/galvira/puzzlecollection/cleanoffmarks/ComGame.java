package com.galvira.puzzlecollection.cleanoffmarks;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatSpinner$2;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galvira.myframework.GameBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.xor.RewardedAdLoadHandler;

import java.util.ArrayList;

/**
 * Game activity for this puzzle; it sets up the level picker grid, the back and stage-list buttons
 * and the ad lifecycle on top of ComGameManager.
 */
public class ComGame extends ComGameManager {
    public ComGame$LevelRecyclerAdapter levelRecyclerAdapter;

    /**
     * Starts on level 1 with empty level, grid and answer lists and no reward earned; the two
     * ComGameManager$1 runnables are told apart by their second argument, 0 or 1.
     */
    public ComGame() {
        super();
        isCreateView = false;
        level = 1;
        levels = new ArrayList<>();
        grids = new ArrayList<>();
        answers = new ArrayList<>();
        earnedReward = false;
        handler = new Handler();
        mConfigurationRunnable = new GameRunnable(this, 0);
        rewardRunnable = new GameRunnable(this, 1);
        rewardedAdLoadCallback = new RewardedAdLoadHandler(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) binding.__db);
        levelRecyclerAdapter = new ComGame$LevelRecyclerAdapter(this);
        ((RecyclerView) binding.__preparedStmtOfResetWorkSpecNextScheduleTimeOverride).setAdapter(levelRecyclerAdapter);
        // Orientation comes from the system resources rather than the activity, so the starting
        // column count follows the device's current orientation.
        int ori = Resources.getSystem().getConfiguration().orientation;
        GridLayoutManager gridLayoutManager;
        // Portrait gives 5 columns and landscape or undefined gives 10, so 30 levels fill 6 rows
        // in portrait and 3 in landscape.
        switch (ori) {
            case Configuration.ORIENTATION_PORTRAIT:
                getApplicationContext();
                gridLayoutManager = new GridLayoutManager(5);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getApplicationContext();
                gridLayoutManager = new GridLayoutManager(10);
                break;
            default:
                getApplicationContext();
                gridLayoutManager = new GridLayoutManager(10);
                break;
        }
        ((RecyclerView) binding.__preparedStmtOfResetWorkSpecNextScheduleTimeOverride).setLayoutManager(gridLayoutManager);

        // 0: back button, 1: stage list toggle
        ((ImageView) binding.__preparedStmtOfDelete).setOnClickListener(new ComGame$1(this, 0));
        ((ImageView) binding.__preparedStmtOfSetOutput).setOnClickListener(new ComGame$1(this, 1));

        // Back presses go through the dispatcher so a system back gesture and the on-screen back
        // button can share handling.
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCancellableCallback$activity_release(new GameBackPressedCallback(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every ad call is guarded because adManager may still be null here; without a manager the
        // lifecycle calls are simply skipped.
        if (adManager != null) {
            adManager.show();
            adManager.onResume();
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adManager != null) adManager.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The banner is released before super.onDestroy tears the activity down.
        if (adManager != null) adManager.onBannerDestroy();
        db.close();
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adManager != null) adManager.popNativeAd.onConfigurationChanged();

        // Any orientation other than portrait, including undefined, falls back to 10 columns, the
        // same as onCreate.
        int orientation = newConfig.orientation;

        GridLayoutManager gridLayoutManager;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getApplicationContext();
            gridLayoutManager = new GridLayoutManager(5);
        } else {
            getApplicationContext();
            gridLayoutManager = new GridLayoutManager(10);
        }
        ((RecyclerView) binding.__preparedStmtOfResetWorkSpecNextScheduleTimeOverride).setLayoutManager(gridLayoutManager);

        ((ConstraintLayout) binding.__db).getViewTreeObserver()
                .addOnGlobalLayoutListener(new AppCompatSpinner$2(this, 7));
    }
}
