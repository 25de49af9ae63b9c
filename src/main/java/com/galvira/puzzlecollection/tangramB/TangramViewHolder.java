/*
 * Holds the row views of one stage entry for a RecyclerView. The constructor only passes the row
 * view to the superclass, so item, text and rating stay null until something assigns them.
 */
package com.galvira.puzzlecollection.tangramB;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TangramViewHolder extends RecyclerView.ViewHolder
{
    public ConstraintLayout item;
    public AppCompatTextView text;
    public AppCompatRatingBar rating;

    public TangramViewHolder(@NonNull View itemView)
    {
        super(itemView);
    }
}
