/*
 * Runs the stage-select side of the clean-off-marks game on top of ComGameManager. The constructor
 * sets the starting state. onCreate wires the level grid, the back and list buttons and the
 * back-press callback, and each lifecycle override passes its step to the ad manager when one
 * exists. The grid reads game.levels directly through LevelRecyclerAdapter, so it is only as
 * current as the last notifyDataSetChanged. Its span follows orientation, 5 in portrait and 10
 * otherwise, and is set again on every configuration change.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatTextView;
import com.galvira.myframework.GameBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.SquareLayout;
import com.galvira.puzzlecollection.xor.RewardedAdLoadHandler;
import com.galvira.puzzlecollection.xor.ListRowClickListener;

import java.util.ArrayList;

public class ComGame extends ComGameManager {
    /**
     * Null until onCreate builds it; the list-toggle listener, attached later in onCreate, uses it
     * to refresh the rows.
     */
    public LevelRecyclerAdapter levelRecyclerAdapter;

    /**
     * Starts on level 1 with empty level, grid and answer lists and no reward earned; the two
     * GameRunnable tasks are told apart by their second argument, 0 or 1.
     */
    public ComGame() {
        super();
        isCreateView = false;
        level = 1;
        levels = new ArrayList<>();
        grids = new ArrayList<>();
        answers = new ArrayList<>();
        earnedReward = false;
        // A Handler made with no arguments posts to the Looper of the thread that runs this
        // constructor.
        handler = new Handler();
        configurationRunnable = new GameRunnable(this, 0);
        rewardRunnable = new GameRunnable(this, 1);
        rewardedAdLoadCallback = new RewardedAdLoadHandler(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        levelRecyclerAdapter = new LevelRecyclerAdapter(this);
        binding.levelRecyclerView.setAdapter(levelRecyclerAdapter);
        // Reads the system-wide configuration, not the activity's own. Portrait gives a span of 5;
        // landscape and any other value give 10.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        GridLayoutManager gridLayoutManager;
        switch (orientation) {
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
        binding.levelRecyclerView.setLayoutManager(gridLayoutManager);

        // 0: back button, 1: stage list toggle
        binding.back.setOnClickListener(new BackOrLevelListClickListener(this, 0));
        binding.levelList.setOnClickListener(new BackOrLevelListClickListener(this, 1));

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCancellableCallback$activity_release(new GameBackPressedCallback(this, 3));
    }

    @Override
    public final void onResume() {
        // super.onResume runs first, then the ad manager shows and resumes. adManager can be null,
        // and every use of it in this class checks for that first.
        super.onResume();
        if (adManager != null) {
            adManager.show();
            adManager.onResume();
        }
    }

    @Override
    public final void onPause() {
        // The reverse of onResume: the ad manager pauses before super.onPause runs.
        if (adManager != null) adManager.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The banner and the database are released before super.onDestroy. db has no null check,
        // so it must be set by the time the activity is destroyed.
        if (adManager != null) adManager.onBannerDestroy();
        db.close();
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adManager != null) adManager.popNativeAd.onConfigurationChanged();

        // Here the orientation comes from newConfig. Portrait gives 5 and every other value gives
        // 10, the same spans as onCreate.
        int orientation = newConfig.orientation;

        GridLayoutManager gridLayoutManager;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getApplicationContext();
            gridLayoutManager = new GridLayoutManager(5);
        } else {
            getApplicationContext();
            gridLayoutManager = new GridLayoutManager(10);
        }
        binding.levelRecyclerView.setLayoutManager(gridLayoutManager);

        // A new BoardLayoutListener is added on every configuration change. It is called on the
        // next global layout pass, after the views are laid out for the new orientation.
        binding.root.getViewTreeObserver()
                .addOnGlobalLayoutListener(new BoardLayoutListener(this, 7));
    }

    /**
     * One click listener class for two buttons; action, set when the listener is created, picks
     * what a click does.
     */
    public static final class BackOrLevelListClickListener implements View.OnClickListener {
        // 0: back button, otherwise: stage list toggle
        public final int action;
        public final ComGame game;

        public BackOrLevelListClickListener(ComGame game, int action) {
            this.action = action;
            this.game = game;
        }

        @Override
        public final void onClick(View view) {
            switch (action) {
                case 0:
                    // With no ad manager the button just finishes the activity. Otherwise
                    // backAndQuit is asked first: false finishes the activity, and true ends the
                    // click with the activity still open.
                    if (game.adManager == null) {
                        game.finish();
                        return;
                    }
                    if (!game.adManager.backAndQuit()) {
                        game.finish();
                        return;
                    }
                    return;
                default:
                    // The same button toggles the stage list panel. The data is refreshed before
                    // showing so the open and locked states are current.
                    if (game.binding.levelListLayout.getVisibility() == View.VISIBLE) {
                        game.setGoneLayout();
                        return;
                    } else {
                        game.levelRecyclerAdapter.notifyDataSetChanged();
                        game.setVisibleLayout(game.binding.levelListLayout);
                        return;
                    }
            }
        }
    }

    /**
     * Shows one square tile per entry of game.levels and keeps no copy. After that list changes,
     * notifyDataSetChanged must be called before the tiles show it.
     */
    public static final class LevelRecyclerAdapter extends RecyclerView.Adapter {
        public final ComGame game;

        public LevelRecyclerAdapter(ComGame game) {
            this.game = game;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_level_item_list, parent, false);
            // The layout's root must be a SquareLayout, or this cast throws.
            SquareLayout gridItem = (SquareLayout) view;
            AppCompatTextView level = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.level);
            if (level == null) {
                // A missing level text view fails here with its resource name instead of later, at
                // bind time.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.level)));
            }
            ViewHolder viewHolder = new ViewHolder(gridItem);
            viewHolder.gridItem = gridItem;
            viewHolder.level = level;
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (getItemCount() == 0) return;

            ViewHolder viewHolder = (ViewHolder) holder;
            // A locked stage (open false) gets a disabled tile, which ignores taps. Its number is
            // still shown.
            viewHolder.gridItem.setEnabled(game.levels.get(position).open);
            viewHolder.level.setText(String.valueOf(game.levels.get(position).level));

            // A new listener is set on each bind, so the captured position always matches the
            // stage now shown in this recycled tile.
            viewHolder.gridItem.setOnClickListener(new ListRowClickListener(this, position, 3));
        }

        @Override
        public final int getItemCount() {
            return game.levels.size();
        }

        /**
         * Both fields are filled in onCreateViewHolder right after construction, not by this
         * constructor.
         */
        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public SquareLayout gridItem;
            public AppCompatTextView level;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
