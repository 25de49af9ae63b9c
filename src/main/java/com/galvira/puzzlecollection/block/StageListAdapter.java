/*
 * Backs the stage-selection RecyclerView for the block, bubble and three tangram games. Each
 * constructor fixes gameType and the row layout. onCreateViewHolder inflates that layout and fills
 * the matching holder with the row container, the number text and either a star image (block) or a
 * rating bar (the others). onBindViewHolder casts the holder and the list item to that game's
 * classes, attaches a ListRowClickListener carrying the adapter, the position and a per-game code,
 * and disables rows whose stage is not open.
 */
package com.galvira.puzzlecollection.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.popbubble.BubbleGame;
import com.galvira.puzzlecollection.popbubble.StageViewHolder;
import com.galvira.puzzlecollection.popbubble.Stage;
import com.galvira.puzzlecollection.tangram.TangramViewHolder;
import com.galvira.puzzlecollection.tangramB.TangramGame;
import com.galvira.puzzlecollection.xor.ListRowClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves several games; gameType picks the holder type, row layout and item class, so
 * items must match the constructor used.
 */
public final class StageListAdapter extends RecyclerView.Adapter
{
    /**
     * The three tangram variants share stage_list_tangram; block and bubble each have their own
     * row layout.
     */
    public final int contentLayout;
    /**
     * Stored as given, so a caller that edits the list in place and then calls
     * notifyDataSetChanged, as the block game's stage button does, sees the change.
     */
    public final List items;

    // 0: block, 1: bubble, 2: tangram, 3: tangramB, other: tangramB1
    public final int gameType;
    public final AppCompatActivity game;

    public StageListAdapter(BubbleGame game, ArrayList items) {
        super();
        gameType = 1;
        this.game = game;
        contentLayout = R.layout.stage_list_bubble;
        this.items = items;
    }

    /**
     * TangramGame here is the tangramB class from the imports, hence type 3; the other two tangram
     * packages are named in full.
     */
    public StageListAdapter(TangramGame game, ArrayList items) {
        super();
        gameType = 3;
        this.game = game;
        contentLayout = R.layout.stage_list_tangram;
        this.items = items;
    }

    public StageListAdapter(com.galvira.puzzlecollection.tangramB1.TangramGame game, ArrayList items) {
        super();
        gameType = 4;
        this.game = game;
        contentLayout = R.layout.stage_list_tangram;
        this.items = items;
    }

    public StageListAdapter(com.galvira.puzzlecollection.tangram.TangramGame game, ArrayList items) {
        super();
        gameType = 2;
        this.game = game;
        contentLayout = R.layout.stage_list_tangram;
        this.items = items;
    }

    public StageListAdapter(BlockGame game, ArrayList items) {
        super();
        gameType = 0;
        this.game = game;
        contentLayout = R.layout.stage_list_block;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count does not depend on gameType.
        switch (this.gameType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.gameType) {
            case 0:
                {
                    // The code passed to ListRowClickListener differs per game: 2 here, and 4, 5,
                    // 6 and 7 for the other types.
                    BlockGameViewHolder viewHolder = (BlockGameViewHolder) holder;
                    ConstraintLayout item = viewHolder.item;
                    AppCompatImageView star = viewHolder.star;
                    // A new listener is created on every bind, so a recycled row always carries
                    // its current position.
                    item.setOnClickListener(new ListRowClickListener(this, position, 2));
                    List items = this.items;
                    // A disabled view does not deliver clicks, so levels that are not open cannot
                    // be chosen.
                    item.setEnabled(((Level) items.get(position)).isOpen);
                    ((AppCompatTextView) viewHolder.text).setText(Integer.valueOf(((Level) items.get(position)).number).toString());
                    // The star shows only for cleared levels. It is yellow when moveCount exceeds
                    // clearMoveCount and clearMoveCount is positive: moveCount 15 with
                    // clearMoveCount 12 gives yellow, while a clearMoveCount of 0 always gives
                    // gray.
                    if(((Level) items.get(position)).isClear)
                    {
                        star.setVisibility(View.VISIBLE);
                        star.setImageResource(((Level) items.get(position)).moveCount > ((Level) items.get(position)).clearMoveCount && ((Level) items.get(position)).clearMoveCount > 0  ? R.drawable.ic_round_star_yellow_48 : R.drawable.ic_round_star_gray_48);
                    }
                    else
                    {
                        // INVISIBLE keeps the star's space, so uncleared rows keep the same layout
                        // as cleared ones.
                        star.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            case 1:
                {
                    StageViewHolder viewHolder = (StageViewHolder) holder;
                    View item = viewHolder.item;
                    item.setOnClickListener(new ListRowClickListener(this, position, 4));
                    List items = this.items;
                    item.setEnabled(((Stage) items.get(position)).open);
                    viewHolder.text.setText(Integer.valueOf(((Stage) items.get(position)).number).toString());
                    viewHolder.rating.setRating(((Stage) items.get(position)).star);
                    break;
                }
            case 2:
                {
                    TangramViewHolder viewHolder = (TangramViewHolder) holder;
                    View item = viewHolder.item;
                    item.setOnClickListener(new ListRowClickListener(this, position, 5));
                    List items = this.items;
                    item.setEnabled(((com.galvira.puzzlecollection.tangram.Stage) items.get(position)).isOpen);
                    viewHolder.text.setText(Integer.valueOf(((com.galvira.puzzlecollection.tangram.Stage) items.get(position)).number).toString());
                    viewHolder.rating.setRating(((com.galvira.puzzlecollection.tangram.Stage) items.get(position)).star);
                    break;
                }
            case 3:
                {
                    com.galvira.puzzlecollection.tangramB.TangramViewHolder viewHolder = (com.galvira.puzzlecollection.tangramB.TangramViewHolder) holder;
                    View item = viewHolder.item;
                    item.setOnClickListener(new ListRowClickListener(this, position, 6));
                    List items = this.items;
                    item.setEnabled(((com.galvira.puzzlecollection.tangramB.Stage) items.get(position)).isOpen);
                    viewHolder.text.setText(Integer.valueOf(((com.galvira.puzzlecollection.tangramB.Stage) items.get(position)).number).toString());
                    viewHolder.rating.setRating(((com.galvira.puzzlecollection.tangramB.Stage) items.get(position)).star);
                    break;
                }
            // Any gameType outside 0 to 3 is treated as tangramB1, which only the type-4
            // constructor sets.
            default:
                {
                    com.galvira.puzzlecollection.tangramB1.StageViewHolder viewHolder = (com.galvira.puzzlecollection.tangramB1.StageViewHolder) holder;
                    View item = viewHolder.item;
                    item.setOnClickListener(new ListRowClickListener(this, position, 7));
                    List items = this.items;
                    item.setEnabled(((com.galvira.puzzlecollection.tangramB1.Stage) items.get(position)).isOpen);
                    viewHolder.text.setText(Integer.valueOf(((com.galvira.puzzlecollection.tangramB1.Stage) items.get(position)).number).toString());
                    viewHolder.rating.setRating(((com.galvira.puzzlecollection.tangramB1.Stage) items.get(position)).star);
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.gameType) {
            case 0:
                {
                    // Each row layout must hold R.id.item as a ConstraintLayout and R.id.text,
                    // plus R.id.star for the block layout or R.id.rating for the others, or these
                    // casts fail.
                    View view = LayoutInflater.from(parent.getContext()).inflate(contentLayout, parent, false);
                    BlockGameViewHolder viewHolder = new BlockGameViewHolder(view);
                    viewHolder.item = (ConstraintLayout) view.findViewById(R.id.item);
                    viewHolder.star = (AppCompatImageView) view.findViewById(R.id.star);
                    viewHolder.text = (AppCompatTextView) view.findViewById(R.id.text);
                    return viewHolder;
                }
            case 1:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(contentLayout, parent, false);
                    StageViewHolder viewHolder = new StageViewHolder(view);
                    viewHolder.item = (ConstraintLayout) view.findViewById(R.id.item);
                    viewHolder.text = (AppCompatTextView) view.findViewById(R.id.text);
                    viewHolder.rating = (AppCompatRatingBar) view.findViewById(R.id.rating);
                    return viewHolder;
                }
            case 2:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(contentLayout, parent, false);
                    TangramViewHolder viewHolder = new TangramViewHolder(view);
                    viewHolder.item = (ConstraintLayout) view.findViewById(R.id.item);
                    viewHolder.text = (AppCompatTextView) view.findViewById(R.id.text);
                    viewHolder.rating = (AppCompatRatingBar) view.findViewById(R.id.rating);
                    return viewHolder;
                }
            case 3:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(contentLayout, parent, false);
                    com.galvira.puzzlecollection.tangramB.TangramViewHolder viewHolder = new com.galvira.puzzlecollection.tangramB.TangramViewHolder(view);
                    viewHolder.item = (ConstraintLayout) view.findViewById(R.id.item);
                    viewHolder.text = (AppCompatTextView) view.findViewById(R.id.text);
                    viewHolder.rating = (AppCompatRatingBar) view.findViewById(R.id.rating);
                    return viewHolder;
                }
            default:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(contentLayout, parent, false);
                    com.galvira.puzzlecollection.tangramB1.StageViewHolder viewHolder = new com.galvira.puzzlecollection.tangramB1.StageViewHolder(view);
                    viewHolder.item = (ConstraintLayout) view.findViewById(R.id.item);
                    viewHolder.text = (AppCompatTextView) view.findViewById(R.id.text);
                    viewHolder.rating = (AppCompatRatingBar) view.findViewById(R.id.rating);
                    return viewHolder;
                }
        }
    }
}
