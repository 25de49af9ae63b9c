/*
 * Applies a tap to the board: the tapped cell and its up, down, left and right neighbours flip
 * between lit and unlit, and the whole board is redrawn from the shared cells. When no cell is
 * left lit, the level counts as solved. All cells are then disabled, the level is marked
 * successful and the next one opened in LEVELS, and either the next level loads or the all-clear
 * panel shows.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.View;

import com.galvira.puzzlecollection.xor.XorDB;

import java.util.ArrayList;

public final class GridClickListener implements View.OnClickListener {
    public final GridAdapter adapter;
    public final int position;
    public final GridViewHolder viewHolder;

    public GridClickListener(GridAdapter adapter, int position, GridViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        View grid = viewHolder.gridItem;
        ArrayList<Grid> list = adapter.manager.grids;

        // Disabled cells ignore taps; setLevel enables them again.
        if (!list.get(position).enable) return;

        grid.setActivated(list.get(position).active = !list.get(position).active);

        // Neighbours off the board come back as -1 and are skipped, so tapping the corner (0, 0)
        // flips only itself, (0, 1) and (1, 0).
        int abovePosition = adapter.getPosition(list.get(position).x, list.get(position).y - 1);
        int belowPosition = adapter.getPosition(list.get(position).x, list.get(position).y + 1);
        int leftPosition = adapter.getPosition(list.get(position).x - 1, list.get(position).y);
        int rightPosition = adapter.getPosition(list.get(position).x + 1, list.get(position).y);

        if (abovePosition > -1) grid.setActivated(list.get(abovePosition).active = !list.get(abovePosition).active);
        if (belowPosition > -1) grid.setActivated(list.get(belowPosition).active = !list.get(belowPosition).active);
        if (leftPosition > -1) grid.setActivated(list.get(leftPosition).active = !list.get(leftPosition).active);
        if (rightPosition > -1) grid.setActivated(list.get(rightPosition).active = !list.get(rightPosition).active);

        // Redrawing every cell makes each view match its cell's active flag.
        adapter.notifyDataSetChanged();

        // The loop stops at the first lit cell, so active is only 0 or 1; 0 means the board is
        // cleared.
        int active = 0;
        for (Grid item : list)
            if (item.active) {
                active++;
                break;
            }

        if (active == 0) {
            for (Grid item : list)
                item.enable = false;

            XorDB db = adapter.manager.db;
            // Database errors are ignored, so the in-memory level state below still changes even
            // if an update fails.
            try {
                db.writable.execSQL("UPDATE LEVELS SET SUCCESS = 1 WHERE LEVLE = ?",
                        new String[]{Integer.toString(adapter.manager.level)});
            } catch (Exception ignored) {
            }

            adapter.manager.levels.get(adapter.manager.level - 1);

            try {
                db.writable.execSQL("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE = ?",
                        new String[]{Integer.toString(adapter.manager.level + 1)});
            } catch (Exception ignored) {
            }
            // The levels entry at index level is the next level: solving level 5 opens get(5),
            // which is level 6. On the last level, for example 30 of 30, the all-clear panel is
            // shown instead.
            if (adapter.manager.levels.size() > adapter.manager.level) {
                adapter.manager.levels.get(adapter.manager.level).open = true;
                adapter.manager.setLevel(adapter.manager.level + 1);
            } else {
                adapter.manager.setVisibleLayout(adapter.manager.binding.allSuccessLayout);
            }
        }
    }
}
