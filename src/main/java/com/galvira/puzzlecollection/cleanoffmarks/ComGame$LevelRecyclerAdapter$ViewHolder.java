package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.SquareLayout;

/**
 * Holds the square cell and its level number label; both fields are set by the adapter right after
 * construction.
 */
public final class ComGame$LevelRecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public SquareLayout gridItem;
    public AppCompatTextView level;

    public ComGame$LevelRecyclerAdapter$ViewHolder(View view) {
        super(view);
    }
}
