/*
 * Each test first writes level progress or a custom level-1 board into the "block" database, then
 * starts BlockGame. The writes must come first, because the game reads them when it opens. Input
 * goes through drag and touch, which turn frame-buffer pixels into view coordinates and dispatch
 * them to the render view. settle then runs enough update and present passes for moves, falls and
 * matches to finish. Results are read back from the manager's block list through board(), from the
 * database through rows(), and from bindings and shadows. Every started controller is kept in
 * started so tearDown can destroy them all.
 */
package com.galvira.puzzlecollection.block;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.Hand;
import com.galvira.puzzlecollection.xor.XorDB;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The block puzzle's jobs, each started as the game list starts it: swipes go as MotionEvents
 * through the real render view, and the screen is updated and drawn as the render loop would.
 * Then the rules they rest on: moves, gravity, matches, the move limit and unlocking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockGameTest {
    /**
     * Direction codes that swipe turns into a drag offset.
     */
    private static final int UP = 0, RIGHT = 1, DOWN = 2, LEFT = 3;
    /**
     * Holds every controller a test starts, including those from repeated start or rotate calls,
     * so tearDown can end each one.
     */
    private final List<ActivityController<BlockGame>> started = new ArrayList<>();
    private BlockGame game;

    @After
    public void tearDown() {
        for (ActivityController<BlockGame> c : started) c.pause().stop().destroy();
        MainActivity.isPremiumSubscribe = false;
        // Clears the shared native ad so the next test starts without it.
        AdManager.onNativeDestroy();
    }

    // -- jobs

    @Test
    public void gameListOpensTheGameAtTheFirstUnclearedLevel() {
        // Levels 1 and 2 cleared and 3 open: the game list should open level 3, the first open
        // level not yet cleared.
        sql("UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1 WHERE NUMBER <= 2", "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        // Index 4 is the block game's row in the game list's order.
        find(main.get().getWindow().getDecorView(), R.id.list_item, new ArrayList<>()).get(4).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        start(intent);
        assertEquals(3, game.playLevel);
        // state is 1 during play and 2 once a result panel shows, as the tests below check.
        assertEquals(1, game.screen.state);
        assertEquals("Level 3", game.screen.level);
        // Format is row,cell,number per block. Level 3 starts as six blocks in two stacked cells
        // across rows 3 to 5.
        assertEquals("3,12,3;3,13,2;4,12,2;4,13,3;5,12,3;5,13,2;", board());
        assertEquals(2, game.levelMoveCount);
        // Previous is enabled because lower levels are open. Next is disabled because level 4 is
        // not open.
        assertTrue(game.binding.stagePrevious.isEnabled());
        assertFalse(game.binding.stageNext.isEnabled());
        assertTrue(game.renderView.getParent() == game.binding.gameLayout);
    }

    @Test
    public void swipeMovesTheBlockOneCellAndCountsAMove() {
        // A plain intent with no progress written opens level 1, whose board is
        // "3,13,0;5,13,0;6,13,0;" with a limit of two moves.
        start(null);
        swipe(3, 13, LEFT);
        assertEquals("2,13,0;5,13,0;6,13,0;", board());
        Block block = blocks().get(0);
        // After settling, the block's position matches its cell in BlockAssets.table exactly.
        assertEquals(BlockAssets.table[2][13].x, block.vector.x, 0f);
        assertEquals(BlockAssets.table[2][13].y, block.vector.y, 0f);
        assertEquals(1, game.moveCount);
    }

    @Test
    public void aBlockSwipedOverAGapFallsToTheBlockOrFloorBelowAndThuds() {
        // Three blocks stacked in row 2. The top one swiped right enters row 3, which is empty, so
        // it falls to cell 13, the floor.
        level(9, "2,11,0", "2,12,1", "2,13,2");
        start(null);
        swipe(2, 11, RIGHT);
        assertEquals("3,13,0;2,12,1;2,13,2;", board());
        assertEquals(BlockAssets.table[3][13].y, blocks().get(0).vector.y, 0f);
        // The landing vibrates for 40 ms and queues the blockDown sound. A match vibrates for 20
        // ms and uses blockRemove.
        assertEquals(40, vibrator().getMilliseconds());
        assertTrue(BlockAssets.soundRunnable.sound == BlockAssets.blockDown);
    }

    @Test
    public void clearingTheBoardWithinTheMovesShowsTheSuccessPanelAndUnlocksTheNextLevel() {
        start(null);
        assertFalse(game.binding.stageNext.isEnabled());
        // Block 3,13 moved to 4,13 lines up three 0s in rows 4, 5 and 6 at cell 13, so all three
        // vanish and the board is empty.
        swipe(3, 13, RIGHT);
        assertEquals("", board());
        assertEquals(2, game.screen.state);
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertEquals(0, game.binding.viewFlipper.getDisplayedChild());
        assertTrue(isYellow((ImageView) game.binding.success.star));
        // Each row prints in the table's column order. Level 1 is cleared and open, with its limit
        // of 2 and 1 move used. Level 2 is only opened, and level 3 is untouched.
        assertEquals("1,1,1,2,1;2,0,1,2,0;3,0,0,2,0;", rows("SELECT * FROM LEVELS WHERE NUMBER <= 3"));
        click(game.binding.success.next);
        assertEquals(2, game.playLevel);
        assertEquals(1, game.screen.state);
        assertEquals(View.GONE, game.binding.pausedLayout.getVisibility());
        assertEquals("5,13,1;7,13,1;8,13,1;", board());
    }

    @Test
    public void runningOutOfMovesShowsTheFailurePanelAndRetryStartsTheLevelAgain() {
        start(null);
        // Two moves that match nothing use up level 1's limit of 2, so the failure panel, flipper
        // child 1, appears.
        swipe(3, 13, LEFT);
        swipe(2, 13, LEFT);
        assertEquals(2, game.screen.state);
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertEquals(1, game.binding.viewFlipper.getDisplayedChild());
        assertEquals("1,0,1,2,0;2,0,0,2,0;", rows("SELECT * FROM LEVELS WHERE NUMBER <= 2"));
        // The failure panel's held button reloads the same level with the move count back at zero.
        click(game.binding.failure.held);
        assertEquals(View.GONE, game.binding.pausedLayout.getVisibility());
        assertEquals(1, game.screen.state);
        assertEquals(0, game.moveCount);
        assertEquals("3,13,0;5,13,0;6,13,0;", board());
    }

    @Test
    public void replayPlaysTheClearedLevelAgain() {
        start(null);
        swipe(3, 13, RIGHT);
        click(game.binding.success.replay);
        assertEquals(1, game.playLevel);
        assertEquals(1, game.screen.state);
        assertEquals(0, game.moveCount);
        assertEquals(View.GONE, game.binding.pausedLayout.getVisibility());
        assertEquals("3,13,0;5,13,0;6,13,0;", board());
    }

    @Test
    public void arrowsStepBetweenOpenLevelsAndRestartResetsTheLevel() {
        // Level 1 cleared and level 2 open, so the game starts at level 2.
        sql("UPDATE LEVELS SET IS_CLEAR = 1 WHERE NUMBER = 1", "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 2");
        start(null);
        assertEquals(2, game.playLevel);
        click(game.binding.stagePrevious);
        assertEquals(1, game.playLevel);
        assertFalse(game.binding.stagePrevious.isEnabled());
        assertTrue(game.binding.stageNext.isEnabled());
        click(game.binding.stageNext);
        assertEquals(2, game.playLevel);
        swipe(5, 13, LEFT);
        assertEquals(1, game.moveCount);
        // stageRefresh reloads the current level: the board goes back to its start and the move
        // count to zero.
        click(game.binding.stageRefresh);
        assertEquals(2, game.playLevel);
        assertEquals(0, game.moveCount);
        assertEquals("5,13,1;7,13,1;8,13,1;", board());
    }

    @Test
    public void levelListShowsOpenAndClearedLevelsAndStartsTheChosenOne() {
        // Level 1 was cleared in 1 of its 2 moves and gets the yellow star. Level 2 used 2 of 2
        // and gets the gray one.
        sql("UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1, CLEAR_MOVE_COUNT = 1 WHERE NUMBER = 1",
                "UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1, CLEAR_MOVE_COUNT = 2 WHERE NUMBER = 2",
                "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 3");
        start(null);
        click(game.binding.stageList);
        assertEquals(View.VISIBLE, game.binding.stageListView.getVisibility());
        List<View> rows = find(game.binding.levels, R.id.item, new ArrayList<>());
        // The list holds all 30 levels, open or not.
        assertEquals(30, rows.size());
        ImageView star1 = rows.get(0).findViewById(R.id.star), star2 = rows.get(1).findViewById(R.id.star);
        assertTrue(star1.getVisibility() == View.VISIBLE && isYellow(star1));
        assertTrue(star2.getVisibility() == View.VISIBLE && !isYellow(star2));
        // Level 3 is open but not cleared, so its star is hidden and its row can be tapped. Level
        // 4 is closed and its row is disabled.
        assertEquals(View.INVISIBLE, rows.get(2).findViewById(R.id.star).getVisibility());
        assertTrue(rows.get(2).isEnabled());
        assertFalse(rows.get(3).isEnabled());
        click(rows.get(1));
        assertEquals(2, game.playLevel);
        assertEquals(View.GONE, game.binding.stageListView.getVisibility());
        assertEquals("5,13,1;7,13,1;8,13,1;", board());
        click(game.binding.stageList);
        // The stageList button toggles the list, so two clicks leave it hidden.
        click(game.binding.stageList);
        assertEquals(View.GONE, game.binding.stageListView.getVisibility());
    }

    @Test
    public void theTutorialHandShowsTheFirstMoveOnLevelsOneToThreeOnly() {
        // Level 4 opens with no tutorial hand. Previous goes to level 3, which has one.
        sql("UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1 WHERE NUMBER <= 3", "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 4");
        start(null);
        assertEquals(4, game.playLevel);
        assertNull(manager().hand);
        // performClick is used instead of click() so the hand's first position is read before
        // settle's frames move it.
        game.binding.stagePrevious.performClick();
        Hand hand = manager().hand;
        assertEquals(BlockAssets.table[4][12].y, hand.vector.y, 0f);
        // 24 frames of 0.05 s is 1.2 s. By then the hand has reached index 1 and sits partway
        // between cells 12 and 13 of row 4.
        for (int i = 0; i < 24; i++) frame();
        assertEquals(1, hand.index);
        assertTrue(hand.vector.y > BlockAssets.table[4][12].y && hand.vector.y < BlockAssets.table[4][13].y);
        assertEquals(BlockAssets.table[4][12].x, hand.vector.x, 0f);
    }

    @Test
    public void soundAndVibrationTogglesAreSavedInTheBlockDatabaseAndObeyed() {
        start(null);
        assertTrue(game.binding.sound.isActivated() && game.binding.vibe.isActivated());
        click(game.binding.sound);
        click(game.binding.vibe);
        // Each toggle is stored at once, and the SETTING row reads 0,0 with both off.
        assertEquals("0,0;", rows("SELECT * FROM SETTING"));
        assertFalse(game.binding.sound.isActivated() || game.binding.vibe.isActivated());
        idle(20);
        swipe(3, 13, RIGHT);
        assertEquals("", board());
        // With sound off, the clear leaves no sound runnable pending. With vibration off, the
        // vibrator reports 0 ms.
        assertFalse(BlockAssets.soundHandler.hasCallbacks(BlockAssets.soundRunnable));
        assertEquals(0, vibrator().getMilliseconds());
        // A second game reads the saved settings, so both static flags and both buttons start off.
        start(null);
        assertFalse(BlockAssets.soundEnabled || BlockAssets.vibeEnabled);
        assertFalse(game.binding.sound.isActivated() || game.binding.vibe.isActivated());
        click(game.binding.sound);
        assertEquals("1,0;", rows("SELECT * FROM SETTING"));
        assertTrue(game.binding.sound.isActivated());
    }

    @Test
    public void backButtonOffersTheQuitPopUpAndQuitFinishes() {
        start(null);
        // Half a second lets the native ad load, so back offers the pop-up instead of finishing.
        idle(500);
        click(game.binding.back);
        PopNativeAd popUp = (PopNativeAd) ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertFalse(game.isFinishing());
        popUp.binding.quit.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void systemBackOffersThePopUpAndItsBackButtonReturnsToTheLevel() {
        start(null);
        idle(500);
        game.getOnBackPressedDispatcher().onBackPressed();
        PopNativeAd popUp = (PopNativeAd) ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        popUp.binding.back.performClick();
        assertFalse(popUp.isShowing());
        assertFalse(game.isFinishing());
        swipe(3, 13, LEFT);
        assertEquals(1, game.moveCount);
    }

    @Test
    public void premiumHasNoAdsAndBackFinishesAtOnce() {
        // With premium set before start, no AdManager is created and back finishes at once without
        // a pop-up.
        MainActivity.isPremiumSubscribe = true;
        start(null);
        assertNull(game.adManager);
        assertEquals(View.GONE, game.binding.adView.getVisibility());
        game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void rotationMovesTheBoardToTheOtherGridAndPlayGoesOn() {
        start(null);
        rotate("+land");
        // The landscape grid has 14 rows and a 1008-pixel-wide frame buffer. Portrait has 10 rows.
        assertEquals(14, BlockAssets.row);
        assertEquals(1008, ((Bitmap) game.graphics.frameBuffer).getWidth());
        // Blocks keep their places across the turn: portrait 3,13 becomes landscape 5,9, which is
        // row + 2 and cell - 4. The reverse turn maps 4,9 back to 2,13.
        assertEquals("5,9,0;7,9,0;8,9,0;", board());
        assertEquals(BlockAssets.table[5][9].x, blocks().get(0).vector.x, 0f);
        assertEquals(BlockAssets.table[5][9].x, manager().hand.vector.x, 0f);
        swipe(5, 9, LEFT);
        assertEquals("4,9,0;7,9,0;8,9,0;", board());
        rotate("+port");
        assertEquals(10, BlockAssets.row);
        assertEquals("2,13,0;5,13,0;6,13,0;", board());
        swipe(2, 13, RIGHT);
        assertEquals("3,13,0;5,13,0;6,13,0;", board());
        // The move count survives both rotations: one move in landscape plus one in portrait.
        assertEquals(2, game.moveCount);
    }

    @Test
    public void clearingTheLastLevelShowsTheAllClearPanel() {
        // Levels 1 to 29 cleared and 30 open, so the game starts at the last level.
        sql("UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1 WHERE NUMBER < 30", "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 30");
        start(null);
        assertEquals(30, game.playLevel);
        assertFalse(game.binding.stageNext.isEnabled());
        swipe(1, 13, RIGHT);
        swipe(3, 13, UP);
        swipe(5, 13, RIGHT);
        assertEquals("", board());
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        // The all-clear panel is flipper child 2. Level 30 was cleared in 3 of its 4 moves.
        assertEquals(2, game.binding.viewFlipper.getDisplayedChild());
        assertEquals("30,1,1,4,3;", rows("SELECT * FROM LEVELS WHERE NUMBER = 30"));
    }

    // -- rules

    @Test
    public void aSwipeMovesIntoAGapSwapsWithANeighbourAndNeverLeavesTheBoard() {
        // Custom level 1 with a limit of 5, and blocks at both ends of cell 13 plus one beside the
        // left end.
        level(5, "0,13,0", "1,13,1", "9,13,2");
        start(null);
        // These three swipes point off the board (left of row 0, below cell 13, right of row 9),
        // so none of them counts as a move.
        swipe(0, 13, LEFT);
        swipe(0, 13, DOWN);
        swipe(9, 13, RIGHT);
        assertEquals(0, game.moveCount);
        // A 5-pixel drag is below the swipe distance, so the block stays put and no move is
        // counted.
        drag(1, 13, 5, 0);
        assertEquals(0, game.moveCount);
        // Swiping into an occupied neighbour swaps the two blocks. Swiping into an empty cell
        // moves the block alone.
        swipe(0, 13, RIGHT);
        assertEquals("1,13,0;0,13,1;9,13,2;", board());
        swipe(9, 13, LEFT);
        assertEquals("1,13,0;0,13,1;8,13,2;", board());
        assertEquals(2, game.moveCount);
    }

    @Test
    public void aRunOfThreeOrMoreVanishesInARowOrAColumnAndARunOfTwoStays() {
        // Row 3 moved left to 2 makes three 0s in rows 0 to 2. Later, 8,11 moved right to 9,11
        // tops two 2s below it and makes a vertical run of three.
        level(5, "0,13,0", "1,13,0", "3,13,0", "6,13,1", "7,13,1", "8,13,3", "8,12,4", "8,11,2", "9,13,2", "9,12,2");
        start(null);
        swipe(3, 13, LEFT);
        assertEquals("6,13,1;7,13,1;8,13,3;8,12,4;8,11,2;9,13,2;9,12,2;", board());
        assertEquals(20, vibrator().getMilliseconds());
        assertTrue(BlockAssets.soundRunnable.sound == BlockAssets.blockRemove);
        swipe(8, 11, RIGHT);
        // The run of two 1s and the unmatched 3 and 4 stay. With blocks left and moves to spare,
        // the level is still in play.
        assertEquals("6,13,1;7,13,1;8,13,3;8,12,4;", board());
        assertEquals(1, game.screen.state);
    }

    @Test
    public void clearingOnTheLastAllowedMoveStillWinsButEarnsTheGrayStar() {
        // The limit is cut to 1, so the single clearing swipe is the last allowed move.
        sql("UPDATE LEVELS SET MOVE_COUNT = 1 WHERE NUMBER = 1");
        start(null);
        swipe(3, 13, RIGHT);
        assertEquals(0, game.binding.viewFlipper.getDisplayedChild());
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertFalse(isYellow((ImageView) game.binding.success.star));
    }

    @Test
    public void aLastMoveWhoseMatchDropsBlocksIntoAnotherMatchWins() {
        sql("UPDATE LEVELS SET IS_CLEAR = 1, IS_OPEN = 1 WHERE NUMBER < 8", "UPDATE LEVELS SET IS_OPEN = 1 WHERE NUMBER = 8");
        start(null);
        assertEquals(8, game.playLevel);
        // Level 8 is emptied by the second swipe, whose match drops blocks into a further match.
        // The level counts as cleared with both of its two moves used.
        swipe(3, 13, RIGHT);
        swipe(2, 13, RIGHT);
        assertEquals("", board());
        assertEquals(0, game.binding.viewFlipper.getDisplayedChild());
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertEquals("8,1,1,2,2;", rows("SELECT * FROM LEVELS WHERE NUMBER = 8"));
    }

    @Test
    public void clearingOpensOnlyTheNextLevelAndKeepsTheFewestMoves() {
        start(null);
        // Level 1 is cleared in 1 move, then replayed and cleared in 2. The stored row still shows
        // 1 move, and level 3 stays closed.
        swipe(3, 13, RIGHT);
        click(game.binding.success.replay);
        swipe(5, 13, LEFT);
        swipe(6, 13, LEFT);
        assertEquals(2, game.moveCount);
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertEquals("1,1,1,2,1;2,0,1,2,0;3,0,0,2,0;", rows("SELECT * FROM LEVELS WHERE NUMBER <= 3"));
    }

    @Test
    public void rotatingDuringAMoveFinishesTheMoveOnTheNewGrid() {
        start(null);
        Vector2 at = BlockAssets.table[3][13];
        // The finger goes down 36 pixels inside block 3,13 and moves 30 to the right. One update
        // starts the block's move before the rotation.
        touch(MotionEvent.ACTION_DOWN, at.x + 36, at.y + 36);
        touch(MotionEvent.ACTION_MOVE, at.x + 66, at.y + 36);
        game.screen.update(0.016f);
        assertTrue(blocks().get(0).isMove);
        rotate("+land");
        settle();
        // After the turn, the move finishes on the landscape grid and still clears the board.
        assertEquals("", board());
        assertEquals(0, game.binding.viewFlipper.getDisplayedChild());
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
    }

    // -- helpers

    /** Starts the game (from the game list's intent, or a plain one) and lets its first layout build the screen. */
    private void start(Intent intent) {
        // A plain intent without extras. The game-list test passes the intent the list actually
        // started.
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), BlockGame.class);
        ActivityController<BlockGame> controller = Robolectric.buildActivity(BlockGame.class, intent).setup();
        started.add(controller);
        // idle(0) runs the first layout the activity posted. That layout builds the screen the
        // following assertion requires.
        idle(0);
        game = controller.get();
        assertNotNull(game.screen);
        settle();
    }

    /** Writes progress into the block database before the game opens it. */
    private static void sql(String... statements) {
        // Opens the "block" database the game uses. Closing it first means the game's own open
        // reads what was just written.
        XorDB db = new XorDB(RuntimeEnvironment.getApplication(), 1, "block");
        for (String s : statements) db.getWritableDatabase().execSQL(s);
        db.close();
    }

    /** Level 1 gets the given board (row,cell,number in portrait) and move limit. */
    private static void level(int moves, String... blocks) {
        // Replaces level 1's blocks and sets its limit. Each "row,cell,number" is inserted as
        // (number, row, cell, 1), so "2,11,0" becomes VALUES (0,2,11,1).
        List<String> statements = new ArrayList<>();
        statements.add("DELETE FROM BLOCKS WHERE LEVEL_NUMBER = 1");
        statements.add("UPDATE LEVELS SET MOVE_COUNT = " + moves + " WHERE NUMBER = 1");
        for (String b : blocks) {
            String[] v = b.split(",");
            statements.add("INSERT INTO BLOCKS VALUES (" + v[2] + "," + v[0] + "," + v[1] + ",1)");
        }
        sql(statements.toArray(new String[0]));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void rotate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The most recently started controller is the live game.
        started.get(started.size() - 1).configurationChange();
        idle(100);
    }

    /** One pass of the render loop, then what it posted to the UI thread. */
    private void frame() {
        // One frame of 0.05 s: update moves the game, present draws it, and idle(0) runs what the
        // frame posted to the UI thread.
        game.screen.update(0.05f);
        game.screen.present(0.05f);
        idle(0);
    }

    /** Frames until every block has landed and the matches and falls are done (1 s of play). */
    private void settle() {
        // 20 frames of 0.05 s add up to 1 s of play time.
        for (int i = 0; i < 20; i++) frame();
    }

    /** A touch on the render view at frame-buffer pixel (x, y), scaled as the game's input scales. */
    private void touch(int action, float x, float y) {
        Bitmap frame = (Bitmap) game.graphics.frameBuffer;
        View view = game.binding.gameLayout;
        long now = SystemClock.uptimeMillis();
        // Frame-buffer pixels are scaled into view coordinates. If the view is half as wide as the
        // frame buffer, x 100 becomes 50.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / frame.getWidth(), y * view.getHeight() / frame.getHeight(), 0);
        game.renderView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put on the block at (row, cell), dragged (dx, dy) frame-buffer pixels and lifted. */
    private void drag(int row, int cell, float dx, float dy) {
        Vector2 at = BlockAssets.table[row][cell];
        // The finger starts at the block's centre, moves half-way and then the full offset, and
        // lifts there.
        float x = at.x + BlockAssets.blockWidth / 2f, y = at.y + BlockAssets.blockHeight / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        settle();
    }

    /** A click on a view of the game, then the frames that settle the level it may load. */
    private void click(Object view) {
        ((View) view).performClick();
        settle();
    }

    private void swipe(int row, int cell, int direction) {
        int d = BlockAssets.blockWidth / 2;
        // Half a block width along the chosen axis. For example, UP gives (0, -blockWidth/2).
        drag(row, cell, direction == RIGHT ? d : direction == LEFT ? -d : 0, direction == DOWN ? d : direction == UP ? -d : 0);
    }

    private BlockGameManager manager() {
        return (BlockGameManager) game.screen.gameManager;
    }

    @SuppressWarnings("unchecked")
    private List<Block> blocks() {
        // The manager's list is cast because its element type is not declared as Block.
        return (List<Block>) manager().blocks;
    }

    /** The blocks as "row,cell,number;" in list order. */
    private String board() {
        StringBuilder b = new StringBuilder();
        for (Block block : blocks()) b.append(block.row).append(',').append(block.cell).append(',').append(block.number).append(';');
        return b.toString();
    }

    private String rows(String query) {
        StringBuilder b = new StringBuilder();
        // The game's readable database sees the rows its own play wrote. The cursor is closed by
        // try-with-resources.
        try (Cursor c = game.db.readable.rawQuery(query, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "," : "").append(c.getString(i));
                b.append(';');
            }
        }
        return b.toString();
    }

    private org.robolectric.shadows.ShadowVibrator vibrator() {
        // The shadow vibrator reports the duration of the last vibration.
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** Whether the star image is the yellow one (its middle pixel has more red than blue). */
    private static boolean isYellow(ImageView star) {
        Drawable d = star.getDrawable();
        // The star is drawn at 48 by 48 and its centre pixel sampled.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(24, 24);
        // Bits 16 to 23 hold red and bits 0 to 7 hold blue. Red 255 against blue 32 passes (255 >
        // 96). A gray with equal channels fails.
        return ((pixel >> 16) & 0xFF) > (pixel & 0xFF) + 64;
    }

    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
        // The same list is returned so a call can be indexed directly.
        return found;
    }
}
