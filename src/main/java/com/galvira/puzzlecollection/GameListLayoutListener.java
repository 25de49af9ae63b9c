package com.galvira.puzzlecollection;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once after the game list is laid out again on rotation: the grid scrolls vertically in
 * portrait and horizontally otherwise, as set in onCreate.
 */
public final class GameListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public GameListLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so later layout passes do not set the orientation again.
        activity.getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RecyclerView gameRecyclerView = activity.getBinding().gameRecyclerView;
        // Needs a GridLayoutManager on the list, or this cast fails.
        GridLayoutManager layoutManager = (GridLayoutManager) gameRecyclerView.getLayoutManager();
        // Uses the system resources' configuration rather than the activity's.
        if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
        } else {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
    }
}
