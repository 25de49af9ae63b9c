/*
 * Holds one stage-list row. The rating, text and item fields start null because the constructor
 * only passes the view up, so whoever binds rows must assign them.
 */
package com.galvira.puzzlecollection.tangram;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TangramViewHolder extends RecyclerView.ViewHolder
{
  public AppCompatRatingBar rating;
  public AppCompatTextView text;
  public ConstraintLayout item;

  public TangramViewHolder(View view)
  {
    super(view);
  }
}
