/*
 * Work that the block game posts on its handler: a rebuild after a configuration change, the
 * level-cleared panel or the level-failed panel. The cleared branch writes the result to the
 * database and opens the next level before choosing which viewFlipper child to show. Every branch
 * except the rebuild ends by showing pausedLayout.
 */
package com.galvira.puzzlecollection.block;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.XorDB;

public final class BlockGameRunnable implements Runnable
{
    // 0: rebuild after a configuration change, 1: level cleared, other: level failed
    public final int type;
    public final BlockGame game;

    public BlockGameRunnable(BlockGame game, int type) {
        this.type = type;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            {
                // Any exception during the rebuild is swallowed without logging.
                try {
                    game.screen.getClass();
                    game.init();
                    // Assets are reloaded here because init() loads them only when it first
                    // creates the screen.
                    BlockAssets.load(game);
                    game.screen.configurationChanged();
                    game.screen.getClass();
                } catch (Exception e) {
                }
                return;
            }
            case 1:
            {
                int lastLevelCount = BlockAssets.lastLevelCount;
                int playLevel = game.playLevel;
                // A next level exists only while lastLevelCount is larger than playLevel. With 50
                // levels, clearing level 49 opens level 50, while clearing level 50 shows child 2
                // instead of the next-level panel.
                if (lastLevelCount > playLevel) {
                    game.db.setLevelClear(playLevel, game.moveCount);
                    // Unlock the next level
                    XorDB db = game.db;
                    String[] args = new String[1];
                    int nextLevel = game.playLevel + 1;
                    // A failed update is logged and the success panel still shows. The star then
                    // turns yellow only for strictly fewer moves than levelMoveCount: 10 moves
                    // against 12 gives yellow, and 12 or more gives gray.
                    try {
                        SQLiteDatabase writable = db.writable;
                        args[0] = Integer.toString(nextLevel);
                        writable.execSQL("UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = ?", args);
                    } catch (Exception e) {
                        ErrorLog.log(e, new StringBuilder("setLevelOpen: "), "SQLiteDatabase");
                    }
                    ((AppCompatImageView) game.binding.success.star)
                            .setImageResource(game.levelMoveCount > game.moveCount
                                    ? R.drawable.ic_round_star_yellow_48 : R.drawable.ic_round_star_gray_48);
                    game.binding.viewFlipper.setDisplayedChild(0);
                } else {
                    game.db.setLevelClear(playLevel, game.moveCount);
                    game.binding.viewFlipper.setDisplayedChild(2);
                }
                game.binding.pausedLayout.setVisibility(View.VISIBLE);
                return;
            }
            default:
            {
                game.binding.viewFlipper.setDisplayedChild(1);
                game.binding.pausedLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
