/*
 * Shows the shared grids list as board cells. Each bound cell takes the adapter's orientation,
 * appears activated when its cell is lit, shows an answer mark when allowed, and gets a click
 * listener for its position. getPosition maps coordinates back to list indexes so
 * GridClickListener can find a cell's neighbours.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.SquareLayout;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class GridAdapter extends RecyclerView.Adapter {
    /**
     * Set by init and copied to each cell view on bind.
     */
    public int orientation;
    public final ComGameManager manager;

    public GridAdapter(ComGameManager manager) {
        super();
        orientation = RecyclerView.HORIZONTAL;

        this.manager = manager;
    }

    @Override
    public int getItemCount() {
        return manager.grids.size();
    }

    /**
     * Linear search by coordinates that returns -1 for a point off the board; for example (0, -1),
     * above the top-left cell, gives -1.
     */
    public int getPosition(int x, int y) {
        int position = -1;
        ArrayList<Grid> list = manager.grids;
        for (int index = 0; index < list.size(); index++)
            if (list.get(index).x == x && list.get(index).y == y) {
                position = index;
                break;
            }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The item root must be a SquareLayout holding an ImageView with the id answer; if that
        // image is missing, this throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_grid_item, parent, false);
        ImageView answer = (ImageView) ViewBindings.findChildViewById(view, R.id.answer);
        if (answer == null) {
            String name = view.getResources().getResourceName(R.id.answer);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        SquareLayout layout = (SquareLayout) view;
        GridViewHolder holder = new GridViewHolder(layout);
        holder.gridItem = layout;
        holder.answer = answer;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList<Grid> list = manager.grids;
        if (getItemCount() == 0) return;

        GridViewHolder holder = (GridViewHolder) viewHolder;
        SquareLayout grid = holder.gridItem;
        ImageView answer = holder.answer;

        grid.orientation = orientation;
        grid.setActivated(list.get(position).active);

        // Marks are hidden first because views are reused. They show only on levels 1 to 3 or
        // while a hint is earned, and only on cells whose coordinates appear in answers.
        answer.setVisibility(View.GONE);
        if (manager.level <= 3 || manager.earnedReward) {
            for (Grid item : manager.answers)
                if (list.get(position).x == item.x && list.get(position).y == item.y)
                    answer.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind so it holds the current position.
        grid.setOnClickListener(new GridClickListener(this, position, holder));
    }
}
