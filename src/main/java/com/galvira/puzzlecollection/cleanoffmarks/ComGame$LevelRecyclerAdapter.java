package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.SquareLayout;
import com.galvira.puzzlecollection.xor.ListRowClickListener;

import androidx.viewbinding.ViewBindings;

/**
 * Lists the levels of the owning ComGame; the item count always tracks game.levels, so changes
 * there need notifyDataSetChanged to show.
 */
public final class ComGame$LevelRecyclerAdapter extends RecyclerView.Adapter {
    public final ComGame this$0;

    public ComGame$LevelRecyclerAdapter(ComGame game) {
        this.this$0 = game;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout root must be a SquareLayout for the cast below to work.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_level_item_list, parent, false);
        SquareLayout gridItem = (SquareLayout) view;
        AppCompatTextView level = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.level);
        // The label is required; without it the adapter fails at once with the missing ID's
        // resource name instead of crashing later during binding.
        if (level == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.level)));
        }
        ComGame$LevelRecyclerAdapter$ViewHolder viewHolder = new ComGame$LevelRecyclerAdapter$ViewHolder(gridItem);
        viewHolder.gridItem = gridItem;
        viewHolder.level = level;
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Returns early when the list is empty so levels.get is never reached.
        if (getItemCount() == 0) return;

        ComGame$LevelRecyclerAdapter$ViewHolder viewHolder = (ComGame$LevelRecyclerAdapter$ViewHolder) holder;
        // Locked levels are shown disabled.
        viewHolder.gridItem.setEnabled(this$0.levels.get(position).open);
        viewHolder.level.setText(String.valueOf(this$0.levels.get(position).level));

        // The click listener carries the position it was bound at, so rebinding is what keeps it
        // current.
        viewHolder.gridItem.setOnClickListener(new ListRowClickListener(this, position, 3));
    }

    @Override
    public final int getItemCount() {
        return this$0.levels.size();
    }
}
