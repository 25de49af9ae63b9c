/*
 * Runs two puzzle modes on one screen, chosen by screenType: a block-matching game played with
 * swipes and a bubble-tapping game played with taps. Each frame, update moves animations forward,
 * applies touch input and checks for a win or loss while state is 1. It reports results to the
 * activity by posting runnables on the activity's handler, and present then draws the frame.
 * playLevel, setStage and refreshStage load level or stage data from SQLite and set state to 1, so
 * play cannot begin until one of them has run. The fields width, height and level hold different
 * data in each mode, and activity and gameManager are cast to that mode's types.
 */
package com.galvira.puzzlecollection.block;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidSound;
import com.galvira.myframework.Game;
import com.galvira.myframework.TouchEvent;
import com.galvira.myframework.Screen;
import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Rectangle;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.popbubble.Bubble;
import com.galvira.puzzlecollection.popbubble.BubbleAssets;
import com.galvira.puzzlecollection.popbubble.BubbleGame;
import com.galvira.puzzlecollection.popbubble.ConfigurationRunnable;
import com.galvira.puzzlecollection.popbubble.BubbleGameManager;
import com.galvira.puzzlecollection.popbubble.ClearRunnable;
import com.galvira.puzzlecollection.popbubble.FlyBubble;
import com.galvira.puzzlecollection.popbubble.Obstacle;
import com.galvira.puzzlecollection.popbubble.PopBubble;
import com.galvira.puzzlecollection.xor.Hand;
import com.galvira.puzzlecollection.xor.XorDB;

import java.util.ArrayList;

import com.galvira.myframework.math.OverlapTester;

/**
 * Because screenType is final, one instance serves one mode for its whole life. activity,
 * gameManager and paint are never assigned here, so they must be set from outside before update,
 * present or any setup method runs.
 */
public final class BlockGameScreen extends Screen {
    /**
     * Cast to BlockGame when screenType is 0 and to BubbleGame otherwise. A wrong pairing fails
     * with a ClassCastException on the first frame.
     */
    public AppCompatActivity activity;
    /**
     * Holds a BlockGameManager in block mode and a BubbleGameManager in bubble mode, following the
     * same screenType rule as activity.
     */
    public Object gameManager;
    /**
     * In block mode this is the pixel height of the level label, set in playLevel. In bubble mode
     * it counts attempts at the current stage: setStage sets it to 1, each refreshStage adds one,
     * and the star rating is computed from it.
     */
    public int height;
    /**
     * In block mode this holds the "Level N" label string drawn by present. In bubble mode it
     * holds the tutorial hand from the popbubble package, which setHandTouch configures.
     */
    public Object level;
    /**
     * Used both to measure the label text in playLevel and setStage and to draw it in present.
     */
    public Paint paint;
    // 1: playing, 2: stopped, 3: stage cleared, 4: stage failed
    public int state;
    /**
     * In block mode this is the measured pixel width of the label, used to align it to the right
     * edge. In bubble mode it is the zero-based index into the stage list, always the stage number
     * minus one.
     */
    public int width;
    // 0: block game, anything else: bubble game
    public final int screenType;

    /**
     * Every field except screenType starts at its default. state starts at 0, so update does
     * nothing until a setup method sets it to 1.
     */
    public BlockGameScreen(Game game, int screenType) {
        super(game);
        this.screenType = screenType;
    }

    @Override
    public void update(float tickTime) {
        // Block mode: the hand hint animation runs first, then block movement and gravity, then
        // matching, the result check and touch input, in that order each frame.
        if (screenType == 0) {
            Game game = (Game) this.game;
            ArrayList events = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();

            // Any other state, such as 2 while loading or after a result, freezes the block board.
            // Drawing still happens in present.
            if (state == 1) {
                BlockGame blockGame = (BlockGame) activity;
                BlockGameManager blockManager = (BlockGameManager) gameManager;
                Hand hand = blockManager.hand;
                Vector2 touch = blockManager.touchStart;
                boolean isMove;

                // The hint hand shows frame 0 for half a second, then frame 1, then starts sliding
                // at one second. When it reaches its end circle it jumps back to its start and the
                // cycle begins again.
                if (hand != null) {
                    Vector2 handVector = hand.vector;
                    hand.tickTime += tickTime;
                    if (hand.tickTime > 0.5f && !hand.isMove) {
                        hand.index = 1;
                    }
                    if (hand.tickTime > 1.0f && !hand.isMove) {
                        hand.isMove = true;
                        // The accumulator restarts from this frame's elapsed time, so the slide
                        // begins immediately instead of also counting the full second of waiting.
                        hand.tickTime = tickTime;
                    }
                    if (hand.isMove) {
                        // Movement advances in fixed 0.0035 s steps, so speed does not depend on
                        // frame rate. For example, a frame with 0.01 s of accumulated time makes
                        // two steps and carries 0.003 s into the next frame.
                        while (hand.tickTime > 0.0035f) {
                            hand.tickTime -= 0.0035f;
                            handVector.x += hand.moveX;
                            handVector.y += hand.moveY;
                            // Arriving inside the end circle resets position, frame and timer
                            // together, and the break discards any leftover time so the next cycle
                            // starts cleanly.
                            if (OverlapTester.pointInCircle(hand.end, handVector)) {
                                handVector.x = hand.sVector.x;
                                handVector.y = hand.sVector.y;
                                hand.index = 0;
                                hand.isMove = false;
                                hand.tickTime = 0.0f;
                                break;
                            }
                        }
                    }
                }

                // Every block with isMove set is advanced in fixed 0.003 s steps toward its target
                // until it lands within its end circle.
                if (!blockManager.blocks.isEmpty()) {
                    ArrayList blocks = blockManager.blocks;
                    isMove = false;
                    // isMove ends up true if any block was moving at the start of this frame, even
                    // one that lands now. This makes gravity and matching wait at least one more
                    // frame.
                    for (int k = 0, size = blocks.size(); k < size; k++) {
                        Block block = (Block) blocks.get(k);
                        if (block.isMove) {
                            Vector2 blockVector = block.vector;
                            block.tickTime += tickTime;
                            while (block.tickTime > 0.003f) {
                                block.tickTime -= 0.003f;
                                blockVector.x += block.moveX;
                                blockVector.y += block.moveY;
                                // On landing, the block's target cell becomes its real position,
                                // and its pixel position snaps exactly to the table so small step
                                // errors never build up.
                                if (OverlapTester.pointInCircle(block.end, blockVector)) {
                                    block.isMove = false;
                                    block.row = block.moveRow;
                                    block.cell = block.moveCell;
                                    Vector2 v = BlockAssets.table[block.row][block.cell];
                                    blockVector.x = v.x;
                                    blockVector.y = v.y;
                                    // The rectangle is rebuilt here because touch hit-testing
                                    // further down uses rect, not vector. A stale rect would pick
                                    // blocks at their old cells.
                                    block.rect = new Rectangle(v.x, v.y, BlockAssets.blockWidth, BlockAssets.blockHeight);
                                    // isDownMove is set only by the gravity pass below, so falls
                                    // get a vibration and the drop sound, while swipes get the
                                    // plain move sound.
                                    if (block.isDownMove) {
                                        BlockAssets.playVibrator(40L);
                                        BlockAssets.playSound(BlockAssets.blockDown);
                                        block.isDownMove = false;
                                    } else {
                                        BlockAssets.playSound(BlockAssets.blockMove);
                                    }
                                    break;
                                }
                            }
                            isMove = true;
                        }
                    }

                    // let blocks fall into the empty cells below them
                    if (!isMove) {
                        blocks = blockManager.blocks;
                        for (int k = 0, size = blocks.size(); k < size; k++) {
                            Block block = (Block) blocks.get(k);
                            int move = 0;
                            for (int i = block.cell + 1; i < BlockAssets.cell; i++) {
                                int row = block.row;
                                boolean next = false;

                                ArrayList others = blockManager.blocks;
                                // This is a linear search of all blocks for each probed cell; the
                                // board is small enough that no position index is kept.
                                for (int j = 0, otherSize = others.size(); j < otherSize; j++) {
                                    Block nextBlock = (Block) others.get(j);
                                    if (nextBlock.row == row && nextBlock.cell == i) {
                                        next = true;
                                        break;
                                    }
                                }

                                if (next) break;
                                else move++;
                            }

                            if (move > 0) {
                                int blockRow = block.row;
                                int blockCell = block.cell + move;

                                block.isMove = true;
                                block.isDownMove = true;
                                block.moveRow = blockRow;
                                block.moveCell = blockCell;
                                Vector2 v = BlockAssets.table[blockRow][blockCell];
                                float x = v.x - block.vector.x;
                                float y = v.y - block.vector.y;
                                // Splitting the distance into 50 equal steps means a fall of any
                                // length takes about 50 steps of 0.003 s, roughly 0.15 s.
                                block.moveX = x / 50f;
                                block.moveY = y / 50f;
                                // A radius of 2 is the arrival tolerance checked by pointInCircle
                                // in the movement loop above.
                                block.end = new Circle(v.x, v.y, 2.0f);
                                isMove = true;
                            }
                        }
                    }
                } else {
                    // With no blocks left, matching, the result checks and input are all skipped.
                    // A cleared board is therefore detected in the same frame as the removal that
                    // empties it, by the check further down.
                    isMove = true;
                }

                // Matching, result checks and input run only on frames when no block is sliding or
                // falling, so a swipe is never taken while the board is still settling.
                if (!isMove) {
                    ArrayList removeList = blockManager.removeList;
                    removeList.clear();

                    if (!blockManager.blocks.isEmpty()) {
                        // First scan: for each fixed cell index, walk row 0 upward. matchList
                        // holds the current run of equal numbers. A different number or an empty
                        // position ends the run, and the run is kept only if it has three or more
                        // blocks. For example, numbers 2,2,2,5 add the three 2s when the 5
                        // arrives, and the run restarts with the 5.
                        for (int col = 0; col < BlockAssets.cell; col++) {
                            ArrayList matchList = new ArrayList<>();
                            for (int row = 0; row < BlockAssets.row; row++) {
                                ArrayList blocks = blockManager.blocks;
                                boolean isContain = false;
                                int index = 0;

                                for (int i = 0, size = blocks.size(); i < size; i++) {
                                    if (((Block) blocks.get(i)).row == row && ((Block) blocks.get(i)).cell == col) {
                                        isContain = true;
                                        index = i;
                                        break;
                                    }
                                }

                                // last is the index of the run's final block, so last > 1 means
                                // the run already holds at least three blocks.
                                int last = matchList.size() - 1;

                                if (isContain) {
                                    if (last > -1) {
                                        Block match = (Block) matchList.get(last);
                                        if (match.number != ((Block) blocks.get(index)).number) {
                                            if (last > 1) removeList.addAll(matchList);
                                            matchList.clear();
                                        }
                                    }
                                    matchList.add((Block) blocks.get(index));
                                } else {
                                    if (last > 1) removeList.addAll(matchList);
                                    matchList.clear();
                                }
                            }

                            // A run that reaches the end of the line is never closed inside the
                            // loop, so it is checked here instead.
                            if (matchList.size() > 2) {
                                removeList.addAll(matchList);
                            }
                        }

                        // Second scan: the same run rule with row fixed and cell varying. A block
                        // that lies in both a row run and a cell run can be added twice. removeAll
                        // still removes it from blocks, so the duplicate does no harm.
                        for (int row = 0; row < BlockAssets.row; row++) {
                            ArrayList matchList = new ArrayList<>();
                            for (int col = 0; col < BlockAssets.cell; col++) {
                                ArrayList blocks = blockManager.blocks;
                                boolean isContain = false;
                                int index = 0;

                                for (int i = 0, size = blocks.size(); i < size; i++) {
                                    if (((Block) blocks.get(i)).row == row && ((Block) blocks.get(i)).cell == col) {
                                        isContain = true;
                                        index = i;
                                        break;
                                    }
                                }

                                int last = matchList.size() - 1;

                                if (isContain) {
                                    if (last > -1) {
                                        Block match = (Block) matchList.get(last);
                                        if (match.number != ((Block) blocks.get(index)).number) {
                                            if (last > 1) removeList.addAll(matchList);
                                            matchList.clear();
                                        }
                                    }
                                    matchList.add((Block) blocks.get(index));
                                } else {
                                    if (last > 1) removeList.addAll(matchList);
                                    matchList.clear();
                                }
                            }

                            if (matchList.size() > 2) {
                                removeList.addAll(matchList);
                            }
                        }

                        if (!removeList.isEmpty()) {
                            // Blocks left above the removed ones are pulled down by the gravity
                            // pass on the next frame, which can then form new runs.
                            blockManager.blocks.removeAll(removeList);
                            BlockAssets.playVibrator(20L);
                            BlockAssets.playSound(BlockAssets.blockRemove);
                        }
                    }

                    // A win needs an empty board with the move count not above the level's limit.
                    // A loss is judged only on a frame that removed nothing, so blocks freed by a
                    // removal fall and match first. Setting state to 2 stops all further updates,
                    // so each result runnable is posted only once.
                    if (blockManager.blocks.isEmpty() && blockGame.levelMoveCount >= blockGame.moveCount) {
                        BlockAssets.playVibrator(30L);
                        state = 2;
                        blockGame.handler.post(blockGame.successRunnable);
                    } else if (!blockManager.blocks.isEmpty() && blockGame.levelMoveCount <= blockGame.moveCount) {
                        if (removeList.isEmpty()) {
                            BlockAssets.playVibrator(30L);
                            state = 2;
                            blockGame.handler.post(blockGame.failureRunnable);
                        }
                    } else {
                        // Touch input is read only when blocks remain and moveCount is below
                        // levelMoveCount. When the limit is reached while a removal is still
                        // settling, input is skipped until the final result is decided.
                        for (int i = 0, len = events.size(); i < len; i++) {
                            TouchEvent event = (TouchEvent) events.get(i);
                            // 0: down, 1: up, 2: dragged
                            if (event.type == 0) {
                                float x = event.x;
                                float y = event.y;

                                // A down event first drops any earlier selection, then takes the
                                // first block in list order whose rectangle contains the touch,
                                // recording where the touch started.
                                blockManager.pickedBlock = null;
                                ArrayList blocks = blockManager.blocks;
                                for (int j = 0, size = blocks.size(); j < size; j++) {
                                    Block block = (Block) blocks.get(j);
                                    if (OverlapTester.pointInRectangle(block.rect, x, y)) {
                                        touch.x = x;
                                        touch.y = y;
                                        blockManager.pickedBlock = block;
                                        break;
                                    }
                                }
                            }

                            if (event.type == 1) {
                                float x = event.x;
                                float y = event.y;

                                // Lifting the finger only moves the block if it travelled farther
                                // than blockRadius from the start point; shorter taps keep the
                                // selection.
                                if (blockManager.pickedBlock != null) {
                                    float nx = touch.x - x;
                                    float ny = touch.y - y;
                                    float distance = (float) Math.sqrt(ny * ny + nx * nx);

                                    // For example, from (100,100) to (130,140) the distance is
                                    // sqrt(900+1600) = 50, which must exceed blockRadius for a
                                    // move.
                                    if (distance > BlockAssets.blockRadius) {
                                        blockManager.move(touch.direction(x, y));
                                        // Clearing pickedBlock makes each touch produce at most
                                        // one move, even if the drag continues or the finger later
                                        // lifts.
                                        blockManager.pickedBlock = null;
                                    }
                                }
                            }

                            // Drag events use the same threshold as lifting, so a move fires
                            // mid-drag as soon as the finger leaves the blockRadius circle,
                            // without waiting for the finger to lift.
                            if (event.type == 2) {
                                float x = event.x;
                                float y = event.y;
                                if (blockManager.pickedBlock != null) {
                                    float nx = touch.x - x;
                                    float ny = touch.y - y;
                                    float distance = (float) Math.sqrt(ny * ny + nx * nx);

                                    if (distance > BlockAssets.blockRadius) {
                                        blockManager.move(touch.direction(x, y));
                                        blockManager.pickedBlock = null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Bubble mode: taps are applied first, then the manager's update reports the stage
            // result, which this method turns into a state change and a posted runnable.
            BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;

            if (state == 1) {
                BubbleGame bubbleGame = (BubbleGame) activity;
                ArrayList events = ((Game) game).getInput().getTouchEvents();
                // Only up events count as taps. Each accepted tap clears touchable and breaks the
                // loop, so one tap is applied per frame, and none until touchable is true again.
                for (int i = 0, len = events.size(); i < len; i++) {
                    TouchEvent event = (TouchEvent) events.get(i);
                    if (event.type == 1) {
                        ArrayList bubbleList = bubbleGameManager.bubbleList;
                        if (bubbleGameManager.touchable) {
                            for (int j = 0; j < bubbleList.size(); j++) {
                                Bubble bubble = (Bubble) bubbleList.get(j);
                                if (bubble.active && OverlapTester.pointInCircle(bubble.circle, event.x, event.y)) {
                                    // A tapped bubble grows one size step while below 3. At size 3
                                    // the next tap pops it instead, so a bubble at size 1 needs
                                    // three more taps to pop.
                                    if (bubble.size < 3) {
                                        bubble.setSize(++bubble.size);
                                    } else {
                                        bubble.active = false;

                                        // A pop animation slot is reused from popBubbleList. Its
                                        // top-left corner is the bubble's center minus half the
                                        // pop sprite width on both axes, which centers a square
                                        // sprite on the bubble.
                                        PopBubble popBubble = (PopBubble) bubbleGameManager.popBubbleList.get(bubbleGameManager.freePopBubble());
                                        float popX = bubble.circle.center.x - BubbleAssets.popBubbleWidth[bubbleGame.stages.get(width).blockIndex] * 0.5f;
                                        float popY = bubble.circle.center.y - BubbleAssets.popBubbleWidth[bubbleGame.stages.get(width).blockIndex] * 0.5f;
                                        popBubble.x = popX;
                                        popBubble.y = popY;
                                        popBubble.index = 0;
                                        popBubble.startTime = 0.0f;
                                        popBubble.active = true;

                                        bubbleGameManager.addFlyBubble(bubble.circle.center.x, bubble.circle.center.y,
                                                    bubble.direction, bubble.blockIndex);
                                    }
                                    // Every accepted tap, whether it grows or pops a bubble, costs
                                    // one burst, and the rating bar shows the new count at once.
                                    int burst = --bubbleGameManager.burst;
                                    bubbleGame.binding.burstCount.setRating(burst);
                                    bubbleGameManager.touchable = false;
                                    // The shared sound runnable is removed from the handler before
                                    // it is given a new sound, so a pending play is replaced
                                    // rather than queued twice.
                                    AndroidSound bubbleSound = BubbleAssets.bubbleSound;
                                    if (BubbleAssets.soundEnabled) {
                                        Handler soundHandler = BubbleAssets.soundHandler;
                                        SoundRunnable soundRunnable = BubbleAssets.soundRunnable;
                                        soundHandler.removeCallbacks(soundRunnable);
                                        soundRunnable.sound = bubbleSound;
                                        soundRunnable.volume = 0.5f;
                                        soundHandler.postDelayed(soundRunnable, 0L);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Result 1 handles a cleared stage and result 2 a failed one; any other value lets
                // play continue.
                int result = bubbleGameManager.update(tickTime, true);
                switch (result) {
                    case 1:
                        Handler handler = bubbleGame.handler;
                        // Every stage except the last enters state 3, so the manager keeps
                        // updating without taps while the clear runnable is pending.
                        if (width < bubbleGame.stages.size() - 1) {
                            state = 3;
                            // fewer attempts give more stars
                            int star;
                            // Stars come from the attempt count: a first attempt gets 3, attempts
                            // two and three get 2, and any later attempt gets 1.
                            if (height <= 1) {
                                star = 3;
                            } else if (height <= 3) {
                                star = 2;
                            } else {
                                star = 1;
                            }

                            // The stored rating only rises. A worse replay leaves both memory and
                            // the STAGE row unchanged, and the row's IS_CLEAR is set only together
                            // with a better star.
                            if (star > bubbleGame.stages.get(width).star) {
                                bubbleGame.stages.get(width).star = star;
                                XorDB db = bubbleGame.db;
                                int number = bubbleGame.stages.get(width).number;
                                int stageStar = bubbleGame.stages.get(width).star;
                                // A failed write is only logged; the in-memory star is already
                                // updated, so this session's screens show the new value.
                                try {
                                    db.writable.execSQL("UPDATE STAGE SET IS_CLEAR = 1, STAR = ? WHERE NUMBER = ?",
                                            new String[]{Integer.toString(stageStar), Integer.toString(number)});
                                } catch (Exception e) {
                                    ErrorLog.log(e, new StringBuilder("setClear: "), "SQLiteDatabase");
                                }
                            }
                            // Within this branch width is below size minus 1, so this check always
                            // passes. The next stage is opened in the database and in memory,
                            // unless it is already open.
                            if (width + 1 < bubbleGame.stages.size()) {
                                if (!bubbleGame.stages.get(width + 1).open) {
                                    XorDB db = bubbleGame.db;
                                    int number = bubbleGame.stages.get(width + 1).number;
                                    try {
                                        db.writable.execSQL("UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER = ?",
                                                new String[]{Integer.toString(number)});
                                    } catch (Exception e) {
                                        ErrorLog.log(e, new StringBuilder("setOpen: "), "SQLiteDatabase");
                                    }
                                    bubbleGame.stages.get(width + 1).open = true;
                                }
                            }
                            // The clear runnable is posted 100 ms later with the earned stars;
                            // argument 0 is used for ordinary stages and 1 for the final one.
                            ClearRunnable runnable = new ClearRunnable(0);
                            runnable.bubbleGame = bubbleGame;
                            runnable.star = star;
                            handler.postDelayed(runnable, 100L);
                        } else {
                            // The final stage sets state 2 instead of 3, which stops even the
                            // manager's update because none of the checks below matches 2.
                            state = 2;
                            // The last stage saves its own clear and stars as well, so the final
                            // rating below counts them.
                            int stageStar = height <= 1 ? 3 : (height <= 3 ? 2 : 1);
                            if (stageStar > bubbleGame.stages.get(width).star) {
                                bubbleGame.stages.get(width).star = stageStar;
                                try {
                                    bubbleGame.db.writable.execSQL("UPDATE STAGE SET IS_CLEAR = 1, STAR = ? WHERE NUMBER = ?",
                                            new String[]{Integer.toString(stageStar), Integer.toString(bubbleGame.stages.get(width).number)});
                                } catch (Exception e) {
                                    ErrorLog.log(e, new StringBuilder("setClear: "), "SQLiteDatabase");
                                }
                            }
                            // The overall rating compares the summed STAR column with three stars
                            // per stage. With 10 stages and a total of 30: a sum of 30 gives ratio
                            // 1.0 and 3 stars, 25 gives 0.833 and 2 stars, and 24 gives exactly
                            // 0.8, which is not above 0.8, so 1 star.
                            int total = bubbleGame.stages.size() * 3;
                            XorDB db = bubbleGame.db;
                            SQLiteDatabase readable = db.readable;
                            int current = 0;
                            Cursor cursor = null;
                            try {
                                cursor = readable.rawQuery("SELECT SUM(STAR) FROM STAGE", null);
                                if (cursor.getCount() > 0) {
                                    while (cursor.moveToNext()) {
                                        current = cursor.getInt(0);
                                    }
                                }
                            } catch (Exception e) {
                                // A failed query counts as zero stars, which yields the lowest
                                // overall rating.
                                Log.d("SQLiteDatabase", "getWinStar: " + e.getMessage());
                                current = 0;
                            } finally {
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            float starRatio = (float) current / total;
                            int star = (starRatio == 1.0f) ? 3 : (starRatio > 0.8f ? 2 : 1);
                            ClearRunnable runnable = new ClearRunnable(1);
                            runnable.bubbleGame = bubbleGame;
                            runnable.star = star;
                            handler.postDelayed(runnable, 100L);
                        }
                        break;
                    // A failed stage enters state 4, where the manager keeps updating without
                    // taps, and the failure runnable is posted 100 ms later.
                    case 2:
                        state = 4;
                        ConfigurationRunnable failureRunnable = new ConfigurationRunnable();
                        failureRunnable.bubbleGame = bubbleGame;
                        bubbleGame.handler.postDelayed(failureRunnable, 100L);
                        break;
                }
            }

            // After a result the board keeps being updated with false as the second argument; only
            // state 2 halts the bubble board completely.
            if (state == 3) {
                bubbleGameManager.update(tickTime, false);
            }

            if (state == 4) {
                bubbleGameManager.update(tickTime, false);
            }
        }
    }

    @Override
    public void present(float tickTime) {
        // Block mode draws back to front: background, empty grid cells, the label, blocks, the row
        // of move balls, and finally the hint hand on top.
        if (screenType == 0) {
            BlockGame blockGame = (BlockGame) activity;

            AndroidGraphics g = ((Game) game).getGraphics();
            g.drawPixmap(BlockAssets.background, 0, 0);
            Bitmap frameBuffer = (Bitmap) g.frameBuffer;

            //draw table background
            for (int row = 0; row < BlockAssets.row; row++)
                for (int cell = 0; cell < BlockAssets.cell; cell++)
                    g.drawPixmap(BlockAssets.bg, BlockAssets.table[row][cell].x, BlockAssets.table[row][cell].y);

            BlockGameManager blockManager = (BlockGameManager) this.gameManager;
            ArrayList blocks = blockManager.blocks;
            Hand hand = blockManager.hand;

            int moveCount = blockGame.levelMoveCount;
            int remainingMoveCount = blockGame.moveCount;
            // This centers the row of balls. For example, a 720-pixel buffer, 40-pixel balls and a
            // limit of 10 give x = 360 - 200 = 160.
            int x = frameBuffer.getWidth() / 2 - BlockAssets.ballWidth * moveCount / 2;

            if (blockGame.playLevel > 0) {
                ((Canvas) g.canvas).drawText((String) level, frameBuffer.getWidth() - width - 10, height + 10, paint);
            }

            for (int i = 0, size = blocks.size(); i < size; i++) {
                Block block = (Block) blocks.get(i);
                g.drawPixmap(BlockAssets.blocks[block.number], block.vector.x, block.vector.y);
            }

            for (int i = 0; i < moveCount; i++) {
                // One ball is drawn per allowed move. The first moveCount balls use frame 1 and
                // the rest frame 0, so with a limit of 5 and 2 moves used, balls 0 and 1 show
                // frame 1 and balls 2 to 4 show frame 0.
                g.drawPixmap(BlockAssets.ball[remainingMoveCount > i ? 1 : 0], BlockAssets.ballWidth * i + x, 15);
            }

            if (hand != null) {
                g.drawPixmap(BlockAssets.hand[hand.index], hand.vector.x, hand.vector.y);
            }
        } else {
            // Any exception while drawing bubble mode is caught and ignored, so the rest of that
            // frame's drawing is skipped instead of stopping the render loop.
            try {
                AndroidGraphics g = ((Game) game).getGraphics();

                this.renderBoard(g);
                this.renderObstacle(g);
                this.renderBubble(g);
                this.renderFlyBubble(g);
                this.renderPopBubble(g, tickTime);

                com.galvira.puzzlecollection.popbubble.Hand hand = (com.galvira.puzzlecollection.popbubble.Hand) level;
                if (hand.active) {
                    hand.startTime = hand.startTime + tickTime;
                    // The tutorial hand switches between two frames every half second. For
                    // example, an elapsed time of 1.2 s gives index 2 % 2 = 0.
                    int index = (int) (hand.startTime / 0.5f) % 2;
                    g.drawPixmap(BubbleAssets.handTouchPixmap[index], hand.x, hand.y);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Two passes over a boardCount by boardCount grid, first the background tile and then the
     * stage's board tile at the same spots. A tile's position is index times boardBlock plus
     * margin, with boardRectangle.top added vertically. For example, boardBlock 100, margin 10 and
     * top 200 put i=1, j=2 at (210, 310).
     */
    public void renderBoard(AndroidGraphics g) {
        BubbleGame bubbleGame = (BubbleGame) activity;

        for (int i = 0; i < bubbleGame.stages.get(width).boardCount; i++) {
            for (int j = 0; j < bubbleGame.stages.get(width).boardCount; j++) {
                g.drawPixmap(BubbleAssets.bg, j * BubbleAssets.boardBlock[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.margin[bubbleGame.stages.get(width).blockIndex],
                        i * BubbleAssets.boardBlock[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.margin[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.boardRectangle.top);
            }
        }
        for (int i = 0; i < bubbleGame.stages.get(width).boardCount; i++) {
            for (int j = 0; j < bubbleGame.stages.get(width).boardCount; j++) {
                g.drawPixmap(BubbleAssets.boardPixmap[bubbleGame.stages.get(width).blockIndex], j * BubbleAssets.boardBlock[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.margin[bubbleGame.stages.get(width).blockIndex],
                        i * BubbleAssets.boardBlock[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.margin[bubbleGame.stages.get(width).blockIndex] + BubbleAssets.boardRectangle.top);
            }
        }
    }

    /**
     * Bubbles are drawn from the top-left of the circle's bounding square, so the sprite is
     * centered on the circle. The sprite is chosen by the bubble's own block index, direction and
     * size.
     */
    public void renderBubble(AndroidGraphics g) {
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;

        if (!bubbleGameManager.bubbleList.isEmpty()) {
            ArrayList bubbleList = bubbleGameManager.bubbleList;
            for (int i = 0, size = bubbleList.size(); i < size; i++) {
                Bubble bubble = (Bubble) bubbleList.get(i);
                if (bubble.active) {
                    g.drawPixmap(BubbleAssets.bubblePixmap[bubble.blockIndex][bubble.direction][bubble.size], bubble.circle.center.x - bubble.circle.radius, bubble.circle.center.y - bubble.circle.radius);
                }
            }
        }
    }

    /**
     * Flying bubbles use the sprite set of the current stage's blockIndex rather than a value
     * stored on each bubble, and are centered on their circles the same way as bubbles.
     */
    public void renderFlyBubble(AndroidGraphics g) {
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;
        BubbleGame bubbleGame = (BubbleGame) activity;

        if (!bubbleGameManager.flyBubbleList.isEmpty()) {
            ArrayList flyBubbleList = bubbleGameManager.flyBubbleList;
            for (int i = 0, size = flyBubbleList.size(); i < size; i++) {
                FlyBubble flyBubble = (FlyBubble) flyBubbleList.get(i);
                if (flyBubble.active) {
                    g.drawPixmap(BubbleAssets.flyBubblePixmap[bubbleGame.stages.get(width).blockIndex], flyBubble.circle.center.x - flyBubble.circle.radius, flyBubble.circle.center.y - flyBubble.circle.radius);
                }
            }
        }
    }

    /**
     * Every obstacle in the list is drawn at its rectangle's top-left corner; unlike bubbles,
     * obstacles have no active flag.
     */
    public void renderObstacle(AndroidGraphics g) {
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;
        BubbleGame bubbleGame = (BubbleGame) activity;

        if (!bubbleGameManager.obstacleList.isEmpty()) {
            ArrayList obstacleList = bubbleGameManager.obstacleList;
            for (int i = 0, size = obstacleList.size(); i < size; i++) {
                Obstacle obstacle = (Obstacle) obstacleList.get(i);
                g.drawPixmap(BubbleAssets.obstaclePixmap[bubbleGame.stages.get(width).blockIndex], obstacle.rectangle.left, obstacle.rectangle.top);
            }
        }
    }

    /**
     * The pop animation's clock advances in this drawing pass rather than in update, so its timing
     * follows the tickTime passed to present.
     */
    public void renderPopBubble(AndroidGraphics g, float tickTime) {
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;
        BubbleGame bubbleGame = (BubbleGame) activity;

        if (!bubbleGameManager.popBubbleList.isEmpty()) {
            ArrayList popBubbleList = bubbleGameManager.popBubbleList;
            for (int i = 0, size = popBubbleList.size(); i < size; i++) {
                PopBubble popBubble = (PopBubble) popBubbleList.get(i);
                if (popBubble.active) {
                    popBubble.startTime = popBubble.startTime + tickTime;
                    // Each pop frame lasts 0.07 s. When frame 7 is reached, past the last of
                    // the 7 frames, the bubble is marked inactive and no longer drawn.
                    popBubble.index = (int) (popBubble.startTime / 0.07f) % 8;
                    if (popBubble.index >= 7) {
                        popBubble.active = false;
                        continue;
                    }
                    g.drawPixmap(BubbleAssets.popBubblePixmap[bubbleGame.stages.get(width).blockIndex][popBubble.index], popBubble.x, popBubble.y);
                }
            }
        }
    }

    /**
     * Stage numbers start at 1, so stage 1 maps to index 0. Calling this resets the attempt count
     * to 1, which restores the best star rating for a fresh start.
     */
    public void setStage(int number) {
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;
        BubbleGame bubbleGame = (BubbleGame) activity;

        ((Game) game).getInput().getTouchEvents().clear();
        width = number - 1;
        height = 1;
        paint.measureText(Integer.toString(bubbleGame.stages.get(width).number));
        paint.ascent();
        paint.descent();
        // When the manager cannot set up the stage, state 2 leaves the board frozen and ignores
        // taps.
        if (!bubbleGameManager.setStage(bubbleGame.stages.get(width).number, bubbleGame.stages.get(width).burst)) {
            state = 2;
        } else {
            state = 1;
        }
        setHandTouch();
        bubbleGame.stageNumber = bubbleGame.stages.get(width).number;
        // The previous button is enabled for every stage after the first.
        bubbleGame.binding.stagePrevious.setEnabled(bubbleGame.stageNumber > 1);

        boolean next = false;
        // The next button is enabled only if a following stage exists and its IS_OPEN value is
        // non-zero. If no row is found, next stays true from before the count check; if the query
        // throws, next is false. For example, stage 5 of 10 looks up stage 6.
        if (bubbleGame.stageNumber < bubbleGame.stages.size()) {
            XorDB db = bubbleGame.db;
            SQLiteDatabase readable = db.readable;
            try (Cursor cursor = readable.rawQuery("SELECT IS_OPEN FROM STAGE WHERE NUMBER = ?",
                    new String[]{Integer.toString(bubbleGame.stageNumber + 1)})) {
                next = true;
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        next = cursor.getInt(0) != 0;
                    }
                }
            } catch (Exception e) {
                next = false;
            }
        }
        bubbleGame.binding.stageNext.setEnabled(next);
    }

    /**
     * Restarts the same stage and adds one attempt, which lowers the possible stars: the third
     * attempt has height 3 and can earn at most 2.
     */
    public void refreshStage() {
        ((Game) game).getInput().getTouchEvents().clear();
        height++;
        BubbleGameManager bubbleGameManager = (BubbleGameManager) gameManager;
        BubbleGame bubbleGame = (BubbleGame) activity;
        if (!bubbleGameManager.setStage(bubbleGame.stages.get(width).number, bubbleGame.stages.get(width).burst)) {
            state = 2;
        } else {
            state = 1;
        }
        setHandTouch();
        bubbleGame.stageNumber = bubbleGame.stages.get(width).number;
    }

    /**
     * Only stages 1 to 3 show the tutorial hand, each with its own fixed arguments to set; every
     * other stage turns it off.
     */
    public void setHandTouch() {
        com.galvira.puzzlecollection.popbubble.Hand hand = (com.galvira.puzzlecollection.popbubble.Hand) level;
        switch (((BubbleGame) activity).stages.get(width).number) {
            case 3:
                hand.set(1.0f, 1.0f);
                break;
            case 2:
                hand.set(3.0f, 1.0f);
                break;
            case 1:
                hand.set(4.0f, 5.0f);
                break;
            default:
                hand.active = false;
                break;
        }
    }

    /**
     * State is 2 while the level loads and becomes 1 only at the end, so update ignores the board
     * until the new data is fully in place.
     */
    public void playLevel() {
        BlockGame blockGame = (BlockGame) activity;

        state = 2;
        BlockGameManager blockManager = (BlockGameManager) this.gameManager;
        blockManager.pickedBlock = null;
        // Level data and move counts are read through the manager's game reference, while the
        // navigation buttons and label use the activity field.
        BlockGame levelGame = blockManager.game;
        levelGame.moveCount = 0;

        ArrayList blocks = new ArrayList<>();
        SQLiteDatabase blocksDb = levelGame.db.readable;
        // Each BLOCKS row gives a block's row, cell and number for the level. If the query fails,
        // the error is logged and the board starts empty.
        try (Cursor cursor = blocksDb.rawQuery("SELECT ROWS,CELL,NUMBER FROM BLOCKS WHERE LEVEL_NUMBER = ?",
                new String[]{Integer.toString(levelGame.playLevel)})) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    blocks.add(new Block(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
                }
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("getBlocks: "), "SQLiteDatabase");
        }
        blockManager.blocks = blocks;

        // A level without a LEVELS row, or a failed query, gets a limit of 0. With blocks on the
        // board, update then reports failure on the first settled frame, because 0 <= 0 matches
        // the loss check.
        int levelMoveCount = 0;
        SQLiteDatabase movesDb = levelGame.db.readable;
        try (Cursor cursor = movesDb.rawQuery("SELECT MOVE_COUNT FROM LEVELS WHERE NUMBER = ?",
                new String[]{Integer.toString(levelGame.playLevel)})) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    levelMoveCount = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("getMoveCount: "), "SQLiteDatabase");
            levelMoveCount = 0;
        }
        levelGame.levelMoveCount = levelMoveCount;

        // Only levels 1 to 3 get the hint hand; any earlier hand is dropped for later levels.
        if (levelGame.playLevel <= 3) {
            blockManager.hand = new Hand(levelGame.playLevel);
        } else {
            blockManager.hand = null;
        }

        blockGame.binding.stagePrevious.setEnabled(blockGame.playLevel > 1);
        boolean next = false;
        // The next button uses the same rule as bubble mode: a level must exist below
        // lastLevelCount, a missing row leaves it enabled, and a query error disables it.
        if (blockGame.playLevel < BlockAssets.lastLevelCount) {
            SQLiteDatabase levelsDb = blockGame.db.readable;
            try (Cursor cursor = levelsDb.rawQuery("SELECT IS_OPEN FROM LEVELS WHERE NUMBER = ?",
                    new String[]{Integer.toString(blockGame.playLevel + 1)})) {
                next = true;
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        next = cursor.getInt(0) != 0;
                    }
                }
            } catch (Exception e) {
                ErrorLog.log(e, new StringBuilder("isOpen: "), "SQLiteDatabase");
                next = false;
            }
        }
        blockGame.binding.stageNext.setEnabled(next);
        level = "Level " + blockGame.playLevel;
        width = (int) paint.measureText((String) level);
        // ascent is negative above the baseline, so negating it and adding descent gives the full
        // text height used to place the label.
        height = -(int) paint.ascent() + (int) paint.descent();
        state = 1;
    }

    /**
     * Keeps each block's place on the board when BlockAssets.orientation changes, by converting
     * grid coordinates between the two tables. State is 2 during the shift and always 1 at the
     * end, whatever it was before the call.
     */
    public void configurationChanged() {
        state = 2;

        BlockGameManager blockManager = (BlockGameManager) gameManager;
        if (blockManager.orientation != BlockAssets.orientation) {
            blockManager.orientation = BlockAssets.orientation;
            ArrayList blocks = blockManager.blocks;
            for (int i = 0, size = blocks.size(); i < size; i++) {
                Block block = (Block) blocks.get(i);
                // shift the block between the portrait and landscape tables
                if (BlockAssets.orientation == 1) {
                    block.row -= 2;
                    block.cell += 4;
                    block.moveRow -= 2;
                    block.moveCell += 4;
                } else {
                    block.row += 2;
                    block.cell -= 4;
                    block.moveRow += 2;
                    block.moveCell -= 4;
                }

                // The pixel position and hit rectangle are taken from the new table so drawing and
                // touch match the new layout.
                Vector2 v = BlockAssets.table[block.row][block.cell];
                block.vector.x = v.x;
                block.vector.y = v.y;
                block.rect = new Rectangle(v.x, v.y, BlockAssets.blockWidth, BlockAssets.blockHeight);
                // A block that is mid-slide is aimed again through setMove at its shifted target,
                // since its old step sizes were computed for the previous table.
                if (block.isMove) block.setMove(block.moveRow, block.moveCell);
            }

            Hand hand = blockManager.hand;
            if (hand != null) {
                // The hint hand is replaced with a new one for the same level, so its animation
                // starts over.
                blockManager.hand = new Hand(blockManager.game.playLevel);
            }
        }
        state = 1;
    }
}
