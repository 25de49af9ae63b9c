/*
 * Holds the views of one row in the stage list; the constructor only passes the view to
 * RecyclerView, so item, rating and text stay null until their creator assigns them.
 */
package com.galvira.puzzlecollection.popbubble;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StageViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout item;
    public AppCompatRatingBar rating;
    public AppCompatTextView text;

    public StageViewHolder(View view) {
        super(view);
    }
}
