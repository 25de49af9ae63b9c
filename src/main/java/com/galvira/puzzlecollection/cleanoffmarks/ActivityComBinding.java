/*
 * Keeps final references to the clean-off-marks screen's views, each set once by the constructor
 * so none can be swapped later. Game code reads the fields directly. BoardLayoutListener, for one,
 * reaches the view tree observer through root to remove itself after its single run.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.myadmanager.MyBannerAd;

/**
 * The views of the clean-off-marks layout (activity_com), filled in constructor order by
 * ComGameManager.bindViews.
 */
public final class ActivityComBinding {
    /**
     * Its view tree observer is where BoardLayoutListener unregisters itself once it has run.
     */
    public final ConstraintLayout root;
    public final MyBannerAd adView;
    public final LinearLayout allSuccessLayout;
    public final ImageView back;
    /**
     * Three fields share the ConstraintLayout type, so the constructor tells them apart only by
     * argument position.
     */
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout gameView;
    public final TextView level;
    public final ImageView levelList;
    public final ConstraintLayout levelListLayout;
    public final ImageView levelNext;
    public final ImageView levelPrevious;
    /**
     * This and recyclerView are both RecyclerViews, so passing them in swapped order still
     * compiles and binds each to the wrong list.
     */
    public final RecyclerView levelRecyclerView;
    public final RecyclerView recyclerView;
    public final ImageView refresh;
    public final ImageView rewardAd;

    /**
     * Views in order: root, ad_view, all_success_layout, back, bottom_layout, game_view, level,
     * level_list, level_list_layout, level_next, level_previous, level_recycler_view,
     * recycler_view, refresh, reward_ad.
     */
    public ActivityComBinding(ConstraintLayout root, MyBannerAd adView, LinearLayout allSuccessLayout,
            ImageView back, ConstraintLayout bottomLayout, ConstraintLayout gameView, TextView level,
            ImageView levelList, ConstraintLayout levelListLayout, ImageView levelNext,
            ImageView levelPrevious, RecyclerView levelRecyclerView, RecyclerView recyclerView,
            ImageView refresh, ImageView rewardAd) {
        // Plain assignments with no null checks, so a view passed as null stays null until a
        // caller reads it.
        this.root = root;
        this.adView = adView;
        this.allSuccessLayout = allSuccessLayout;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.gameView = gameView;
        this.level = level;
        this.levelList = levelList;
        this.levelListLayout = levelListLayout;
        this.levelNext = levelNext;
        this.levelPrevious = levelPrevious;
        this.levelRecyclerView = levelRecyclerView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.rewardAd = rewardAd;
    }
}
