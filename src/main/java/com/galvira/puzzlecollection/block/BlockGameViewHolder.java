/*
 * Holds the row views of one entry in the block game's stage list. StageListAdapter fills the
 * three fields after constructing the holder, so they are null until then.
 */
package com.galvira.puzzlecollection.block;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BlockGameViewHolder extends RecyclerView.ViewHolder
{
    public ConstraintLayout item;
    public AppCompatTextView text;
    public AppCompatImageView star;

    public BlockGameViewHolder(View itemView) {
        super(itemView);
    }
}
