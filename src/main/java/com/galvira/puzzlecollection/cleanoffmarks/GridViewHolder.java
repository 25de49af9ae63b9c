/*
 * Holds one board cell's view and its answer mark; GridAdapter sets both fields right after
 * creating the holder and reads them on every bind.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.SquareLayout;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public ImageView answer;
    public SquareLayout gridItem;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
