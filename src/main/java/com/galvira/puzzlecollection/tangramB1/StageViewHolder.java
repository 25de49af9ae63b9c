/*
 * Holds the text, rating and layout views of one stage-list row; the constructor only passes the
 * row view up, so these fields stay null until something assigns them.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StageViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView text;
    public AppCompatRatingBar rating;
    public ConstraintLayout item;
    public StageViewHolder(View v) {
        super(v);
    }
}
