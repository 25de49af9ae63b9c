/*
 * Turns a tap on a list row into the matching game action: the constructor fixes which list the
 * row belongs to, the adapter that built it and the row index, and onClick() switches on that list
 * id to cast the adapter to its concrete type and act on the item at that index. Every branch
 * reads the adapter's items, a manager's levels or the games table at the position, so the id, the
 * adapter type and the position must agree, or a cast or index error is thrown on click.
 */
package com.galvira.puzzlecollection.xor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.galvira.puzzlecollection.block.BlockGame;
import com.galvira.puzzlecollection.block.StageListAdapter;
import com.galvira.puzzlecollection.block.Level;
import com.galvira.puzzlecollection.cleanoffmarks.ComGame;
import com.galvira.puzzlecollection.cleanoffmarks.ComGameManager;
import com.galvira.puzzlecollection.popbubble.BubbleGame;

/**
 * Click on one row of a list, chosen by id: 0 a xor stage, 1 a game on the main list, 2 a block
 * level, 3 a clean off marks level, 4 a bubble stage, 5/6/7 a tangram/tangramB/tangramB1 stage.
 * A stage or level row starts that stage as the game's own next and previous buttons do; a game
 * row opens that game.
 */
public final class ListRowClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick(); any id outside 0 to 6 takes the default branch and is handled
     * as a tangramB1 stage row.
     */
    public final int classId;
    /**
     * Typed Object because each branch casts it to its own adapter class; an adapter that does not
     * match classId throws ClassCastException when the row is tapped.
     */
    public final Object rowAdapter;
    /**
     * Row index into the adapter's items, into the manager's levels for id 3, or into games for
     * the main list.
     */
    public final int position;

    /**
     * The main list's games, in the order MainActivity adds them.
     */
    public static final Class[] games = new Class[]{
            com.galvira.puzzlecollection.tangram.TangramGame.class,
            com.galvira.puzzlecollection.tangramB.TangramGame.class,
            com.galvira.puzzlecollection.tangramB1.TangramGame.class,
            XorGame.class, BlockGame.class, BubbleGame.class, ComGame.class};

    public ListRowClickListener(Object rowAdapter, int position, int classId) {
        this.classId = classId;
        this.rowAdapter = rowAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                XorGame.RecyclerAdapter adapter = (XorGame.RecyclerAdapter) rowAdapter;
                Stage stage = (Stage) adapter.items.get(position);
                ((XorGame) adapter.game).screen.stageChange(stage.number);
            }
            break;
            case 1: {
                Activity activity = ((XorGame.RecyclerAdapter) rowAdapter).game;
                // The position indexes games directly, so the main list's rows must keep that
                // array's order; position 3, for example, opens XorGame.
                activity.startActivity(new Intent(activity, games[position]));
            }
            break;
            case 2: {
                StageListAdapter adapter = (StageListAdapter) rowAdapter;
                BlockGame game = (BlockGame) adapter.game;
                // The chosen level goes into game.playLevel before screen.playLevel() is called,
                // which takes no argument of its own.
                game.playLevel = ((Level) adapter.items.get(position)).number;
                game.screen.playLevel();
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
            }
            break;
            case 3: {
                ComGameManager game = ((ComGame.LevelRecyclerAdapter) rowAdapter).game;
                // The level value comes from the manager's levels list at this position, not from
                // the adapter's items, and the layouts are hidden before it is set.
                game.setGoneLayout();
                game.setLevel(game.levels.get(position).level);
            }
            break;
            case 4: {
                StageListAdapter adapter = (StageListAdapter) rowAdapter;
                BubbleGame game = (BubbleGame) adapter.game;
                game.screen.setStage(((com.galvira.puzzlecollection.popbubble.Stage) adapter.items.get(position)).number);
                game.binding.pausedLayout.setVisibility(View.GONE);
                game.binding.stageListView.setVisibility(View.GONE);
            }
            break;
            case 5: {
                StageListAdapter adapter = (StageListAdapter) rowAdapter;
                com.galvira.puzzlecollection.tangram.TangramGame game = (com.galvira.puzzlecollection.tangram.TangramGame) adapter.game;
                game.screen.setStage(((com.galvira.puzzlecollection.tangram.Stage) adapter.items.get(position)).number);
                ((LinearLayout) game.binding.stageListView).setVisibility(View.GONE);
                // Unlike the block and bubble branches, only the stage list is hidden here, and
                // setNextPrevious() is called after the new stage is set.
                game.setNextPrevious();
            }
            break;
            case 6: {
                StageListAdapter adapter = (StageListAdapter) rowAdapter;
                com.galvira.puzzlecollection.tangramB.TangramGame game = (com.galvira.puzzlecollection.tangramB.TangramGame) adapter.game;
                game.screen.setStage(((com.galvira.puzzlecollection.tangramB.Stage) adapter.items.get(position)).number);
                ((LinearLayout) game.binding.stageListView).setVisibility(View.GONE);
                game.setNextPrevious();
            }
            break;
            // Covers id 7 and every unmatched id, always casting to the tangramB1 types.
            default: {
                StageListAdapter adapter = (StageListAdapter) rowAdapter;
                com.galvira.puzzlecollection.tangramB1.TangramGame game = (com.galvira.puzzlecollection.tangramB1.TangramGame) adapter.game;
                game.screen.setStage(((com.galvira.puzzlecollection.tangramB1.Stage) adapter.items.get(position)).number);
                ((LinearLayout) game.binding.stageListView).setVisibility(View.GONE);
                game.setNextPrevious();
            }
            break;
        }
    }
}
