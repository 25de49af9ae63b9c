package com.galvira.puzzlecollection.tangram;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the rating, text and item views for one stage-list row. The fields start null and are
 * assigned by the code that builds the row.
 */
public final class TangramGame$RecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  public AppCompatRatingBar rating;
  public AppCompatTextView text;
  public ConstraintLayout item;

  public TangramGame$RecyclerAdapter$ViewHolder(View view)
  {
    super(view);
  }
}
