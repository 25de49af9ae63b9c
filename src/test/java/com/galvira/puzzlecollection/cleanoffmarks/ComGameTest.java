/*
 * Robolectric tests drive the ComGame activity through its real views: a board of 35 cells, the
 * previous, next and refresh buttons, the level list, the hint button and the back pop-up. Before
 * starting the activity, each test seeds level state with SQL through XorDB and with
 * SharedPreferences. start() records every controller in started so tearDown can destroy it, and
 * tearDown also resets the static premium flag. A board is compared as a 35-character string of
 * '1' and '0' read from the cells, and the expected string is built by flipping positions taken
 * from the BLOCKS and ANSWER tables. Delayed work such as ad loads and hiding the hint is run by
 * advancing the paused main looper with idle.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.SquareLayout;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clean off marks, started from the game list: the board is played by clicking its real cells
 * (position p is x = p % 5, y = p / 5), the controls by clicking their views.
 */
@RunWith(RobolectricTestRunner.class)
public class ComGameTest {
    /**
     * Holds one controller per activity made by start(), so tearDown can pause, stop and destroy
     * each one after the test.
     */
    private final List<ActivityController<ComGame>> started = new ArrayList<>();

    /**
     * isPremiumSubscribe is static, so it is put back to false here, or a premium test would leak
     * into the next test.
     */
    @After
    public void tearDown() {
        for (ActivityController<ComGame> c : started) c.pause().stop().destroy();
        MainActivity.isPremiumSubscribe = false;
        AdManager.onNativeDestroy();
    }

    // -- the jobs

    @Test
    public void gameListOpensTheGameAtTheLastOpenLevelOfTheFirstOpenRun() {
        // Levels 1 to 4 and 6 are opened but 5 is not, so the first run of open levels ends at 4
        // even though a later level is open.
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 4 OR LEVLE = 6");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the main activity's delayed work run for a second before its views are searched.
        idle(1000);
        // Clicks the seventh view with id list_item, which the next lines check starts ComGame.
        views(main.get().getWindow().getDecorView(), R.id.list_item, new ArrayList<>()).get(6).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The main activity is not in started, so it is torn down here by hand.
        main.pause().stop().destroy();
        assertEquals(ComGame.class.getName(), intent.getComponent().getClassName());
        // The captured intent is passed on, so whatever the game list put in it reaches ComGame.
        ComGame game = start(intent);
        assertEquals(4, game.level);
        assertEquals("Level 4", text(game.binding.level));
        assertEquals(35, cells(game).size());
        assertEquals(marks(4), activated(game));
        assertTrue(view(game.binding.levelPrevious).isEnabled());
        assertTrue(view(game.binding.levelNext).isEnabled());
    }

    @Test
    public void tappingACellFlipsItAndItsFourNeighbours() {
        ComGame game = start();
        String before = activated(game);
        tap(game, 2, 3);
        // Cell (2,3) is position 3 * 5 + 2 = 17, so 12 above, 22 below, 16 to the left and 18 to
        // the right flip with it.
        assertEquals(flip(before, 17, 12, 22, 16, 18), activated(game));
        assertEquals(1, game.level);
    }

    @Test
    public void clearingEveryMarkSavesTheLevelOpensTheNextAndMovesOn() {
        ComGame game = start();
        solve(game);
        assertEquals(2, game.level);
        assertEquals("Level 2", text(game.binding.level));
        assertEquals(marks(2), activated(game));
        // Each row reads level, OPEN, SUCCESS: level 1 is open and cleared, level 2 is open but
        // not cleared, and level 3 is still closed.
        assertEquals("1,1,1;2,1,0;3,0,0;", rows("SELECT * FROM LEVELS WHERE LEVLE <= 3"));
        assertTrue(game.levels.get(1).open);
        assertTrue(view(game.binding.levelPrevious).isEnabled());
        // Next is off because level 3, the one after level 2, is still closed.
        assertFalse(view(game.binding.levelNext).isEnabled());
    }

    @Test
    public void everyLevelClearsByItsAnswerAndTheLastShowsTheAllSuccessPanel() {
        ComGame game = start();
        // Starting from level 1, each solve must move the game to the following level until all 50
        // are cleared.
        for (int level = 1; level <= 50; level++) {
            assertEquals(level, game.level);
            solve(game);
        }
        assertEquals(View.VISIBLE, view(game.binding.allSuccessLayout).getVisibility());
        assertEquals(50, game.level);
        // All 50 rows end up both open and cleared.
        assertEquals(50, count("SELECT * FROM LEVELS WHERE SUCCESS = 1 AND OPEN = 1"));
        assertEquals(none(), activated(game));
        tap(game, 0, 0); // a cleared board takes no more taps
        assertEquals(none(), activated(game));
    }

    @Test
    public void nextPreviousAndRefresh() {
        // With levels 1 to 3 open, the game opens at 3, the last open level.
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 3");
        ComGame game = start();
        View next = view(game.binding.levelNext);
        View previous = view(game.binding.levelPrevious);
        assertEquals(3, game.level);
        // Next is off at the last open level.
        assertFalse(next.isEnabled());
        previous.performClick();
        previous.performClick();
        assertEquals(1, game.level);
        assertEquals(marks(1), activated(game));
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
        previous.performClick(); // below level 1: ignored
        assertEquals(1, game.level);
        next.performClick();
        assertEquals(2, game.level);
        // The tap changes the board so the test can show that refresh brings back level 2's
        // starting marks.
        tap(game, 0, 0);
        view(game.binding.refresh).performClick();
        assertEquals(2, game.level);
        assertEquals(marks(2), activated(game));
    }

    @Test
    public void levelListShowsWhichLevelsAreOpenAndStartsTheChosenOne() {
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 3");
        ComGame game = start();
        View list = view(game.binding.levelListLayout);
        // The level-list button toggles the list panel, as the two clicks further down show.
        view(game.binding.levelList).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        List<SquareLayout> items = squares(game.binding.levelRecyclerView);
        assertEquals(50, items.size());
        // Items are in level order, so index i shows level i + 1.
        assertEquals("2", ((TextView) items.get(1).findViewById(R.id.level)).getText().toString());
        // Index 2 is level 3, which is open; index 3 is level 4, which is closed and so disabled.
        assertTrue(items.get(2).isEnabled());
        assertFalse(items.get(3).isEnabled());
        // Picking an item starts that level and closes the panel.
        items.get(0).performClick();
        assertEquals(1, game.level);
        assertEquals(View.GONE, list.getVisibility());
        view(game.binding.levelList).performClick();
        view(game.binding.levelList).performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void answerCellsShowOnTheFirstThreeLevelsWithoutAHint() {
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 4");
        ComGame game = start();
        assertEquals(4, game.level);
        // Level 4 shows no answer cells, and the hint button is visible instead.
        assertEquals(none(), answersShown(game));
        assertEquals(View.VISIBLE, view(game.binding.rewardAd).getVisibility());
        // Each earlier level shows its ANSWER cells on the board, and the hint button is hidden
        // there.
        for (int level = 3; level >= 1; level--) {
            view(game.binding.levelPrevious).performClick();
            assertEquals(answers(level), answersShown(game));
            assertEquals(View.INVISIBLE, view(game.binding.rewardAd).getVisibility());
        }
    }

    @Test
    public void premiumHintShowsTheAnswersOnceWithoutAnAd() {
        // Set before start() so the activity sees premium from the beginning.
        MainActivity.isPremiumSubscribe = true;
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 4");
        ComGame game = start();
        ImageView hint = game.binding.rewardAd;
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Under premium the hint button is drawn from the tips icon resource.
        assertEquals(R.drawable.round_tips_and_updates_40, shadowOf(hint.getDrawable()).getCreatedFromResId());
        // Under premium a click reveals the answers at once, with no ad step.
        hint.performClick();
        assertEquals(answers(4), answersShown(game));
        // After a second the answers are hidden again and the level-4 key is stored as used.
        idle(1000);
        assertEquals(none(), answersShown(game));
        assertTrue(preferences().getBoolean("level-4", false));
        // Once level 4 is redrawn, its used hint keeps the button hidden.
        view(game.binding.refresh).performClick();
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void hintWithoutPremiumComesFromTheRewardedAd() {
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 4");
        ComGame game = start();
        // Half a second is enough here for the rewarded ad to be loaded.
        idle(500);
        assertNotNull(game.adManager.mRewardedAd);
        View hint = view(game.binding.rewardAd);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Without premium the click alone reveals nothing; it shows a snackbar whose action leads
        // to the ad.
        hint.performClick();
        assertEquals(none(), answersShown(game));
        snackbarAction(game).performClick();
        // Runs the queued work after the action, which reveals the answers.
        idle(0);
        assertEquals(answers(4), answersShown(game));
        idle(1000);
        assertEquals(none(), answersShown(game));
        assertTrue(preferences().getBoolean("level-4", false));
        // A further wait loads a new rewarded ad, and the hint button stays hidden for the used
        // level.
        idle(500);
        assertNotNull(game.adManager.mRewardedAd);
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void backButtonOffersTheQuitPopUpAndQuitFinishes() {
        ComGame game = start();
        // Lets delayed start-up work run before back is pressed.
        idle(500);
        view(game.binding.back).performClick();
        // The newest dialog is the quit pop-up.
        PopNativeAd popUp = (PopNativeAd) ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertFalse(game.isFinishing());
        // Quit both closes the pop-up and finishes the activity.
        popUp.binding.quit.performClick();
        assertFalse(popUp.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void systemBackOffersThePopUpAndItsBackButtonReturnsToTheGame() {
        ComGame game = start();
        idle(500);
        // Sends a system back press through the dispatcher rather than the on-screen back button.
        game.getOnBackPressedDispatcher().onBackPressed();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        ((PopNativeAd) popUp).binding.back.performClick();
        assertFalse(popUp.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void premiumBackFinishesAtOnce() {
        // With premium, back skips the pop-up.
        MainActivity.isPremiumSubscribe = true;
        ComGame game = start();
        game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void rotationResizesTheBoardAndKeepsTheLevel() {
        ComGame game = start();
        // One tap gives a board that differs from the level's start, so the test can check it
        // survives rotation.
        tap(game, 0, 0);
        String board = activated(game);
        View recycler = game.binding.recyclerView;
        ViewGroup.LayoutParams portrait = recycler.getLayoutParams();
        // In portrait the board is 5 wide and 7 tall, so height / width is 7 / 5 = 1.4, within
        // 0.02.
        assertEquals(1.4f, portrait.height / (float) portrait.width, 0.02f);
        // Cell 34 is the last cell, and it must take a fifth of the board's width.
        assertSquare(cells(game).get(34), portrait.width / 5);
        // Adds the land qualifier, then recreates the configuration on the controller made by
        // start().
        RuntimeEnvironment.setQualifiers("+land");
        started.get(0).configurationChange();
        idle(100);
        ConstraintLayout.LayoutParams land = (ConstraintLayout.LayoutParams) recycler.getLayoutParams();
        // In landscape the board lies on its side: width / height is 1.4, the adapter runs
        // horizontally, and a cell takes a fifth of the height.
        assertEquals(1.4f, land.width / (float) land.height, 0.02f);
        assertEquals(RecyclerView.HORIZONTAL, game.recyclerAdapter.orientation);
        assertSquare(cells(game).get(34), land.height / 5);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, land.topToTop);
        List<SquareLayout> levels = squares(game.binding.levelRecyclerView);
        assertEquals(levels.get(0).getParent().getParent(), levels.get(9).getParent().getParent()); // 10 a row
        // Both the level and the marks carry over the configuration change.
        assertEquals(1, game.level);
        assertEquals(board, activated(game));
    }

    // -- the rules they rest on

    @Test
    public void withEveryLevelOpenPlayStartsAgainAtLevel1() {
        // With every level open there is no gap to stop at, so play starts at level 1 and next
        // stays on.
        sql("UPDATE LEVELS SET OPEN = 1");
        ComGame game = start();
        assertEquals(1, game.level);
        assertTrue(view(game.binding.levelNext).isEnabled());
    }

    @Test
    public void aFlipStopsAtTheBoardsCornersAndEdges() {
        ComGame game = start();
        String board = activated(game);
        // At corner (0,0) only positions 0, 1 and 5 flip, because the other neighbours lie off the
        // board.
        tap(game, 0, 0);
        assertEquals(flip(board, 0, 1, 5), activated(game));
        board = activated(game);
        // Cell (4,6) is position 34, the far corner, so only 33 on its left and 29 above it flip.
        tap(game, 4, 6);
        assertEquals(flip(board, 34, 33, 29), activated(game));
        board = activated(game);
        // Cell (0,3) is position 15 on the left edge: 10, 20 and 16 flip, and nothing to its left
        // does.
        tap(game, 0, 3);
        assertEquals(flip(board, 15, 10, 20, 16), activated(game));
        board = activated(game);
        // Cell (2,6) is position 32 on the bottom edge: 31, 33 and 27 flip.
        tap(game, 2, 6);
        assertEquals(flip(board, 32, 31, 33, 27), activated(game));
    }

    @Test
    public void aLevelIsClearedOnlyWhenNoMarkIsLeft() {
        ComGame game = start();
        tap(game, 0, 0);
        solve(game); // the answer now leaves the corner's marks
        assertEquals(1, game.level);
        // Nothing is saved: no level is marked cleared and no level above 1 is opened.
        assertEquals(0, count("SELECT * FROM LEVELS WHERE SUCCESS = 1 OR (OPEN = 1 AND LEVLE > 1)"));
        // A second tap on the same cell undoes the first, since two flips cancel, so the board is
        // now clear and the game moves on.
        tap(game, 0, 0);
        assertEquals(2, game.level);
    }

    @Test
    public void clearingALevelOpensOnlyTheNextOne() {
        // Opening levels 1 and 2 makes the game start at 2, so previous takes it back to the
        // already-open level 1.
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 2");
        ComGame game = start();
        view(game.binding.levelPrevious).performClick();
        assertEquals(1, game.level);
        solve(game);
        assertEquals(2, game.level);
        assertFalse(view(game.binding.levelNext).isEnabled());
        assertEquals("1,1,1;2,1,0;3,0,0;", rows("SELECT * FROM LEVELS WHERE LEVLE <= 3"));
        // Clearing level 2 opens level 3 only; level 4 stays closed.
        solve(game);
        assertEquals(3, game.level);
        assertEquals("3,1,0;4,0,0;", rows("SELECT * FROM LEVELS WHERE LEVLE IN (3, 4)"));
    }

    @Test
    public void aUsedHintStaysUsedForItsLevelOnly() {
        // commit() writes the used-hint key before the activity starts and reads it.
        preferences().edit().putBoolean("level-4", true).commit();
        // Opening levels 1 to 5 makes the game start at 5, one level after the used hint.
        sql("UPDATE LEVELS SET OPEN = 1 WHERE LEVLE <= 5");
        ComGame game = start();
        View hint = view(game.binding.rewardAd);
        view(game.binding.levelPrevious).performClick();
        assertEquals(4, game.level);
        idle(500); // the rewarded ad's load callback applies the same key
        assertEquals(View.INVISIBLE, hint.getVisibility());
        view(game.binding.levelNext).performClick();
        // Level 5 has no used key, so its hint shows, and it still shows after the ad's load
        // callback.
        assertEquals(View.VISIBLE, hint.getVisibility());
        idle(500);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    // -- helpers

    private ComGame start() {
        // Builds a plain intent with no extras.
        return start(new Intent(RuntimeEnvironment.getApplication(), ComGame.class));
    }

    private ComGame start(Intent intent) {
        // setup() runs create, start and resume; idle(0) then runs what those steps posted.
        ActivityController<ComGame> controller = Robolectric.buildActivity(ComGame.class, intent).setup();
        started.add(controller);
        idle(0);
        return controller.get();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due, so
        // delayed callbacks fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View view(Object view) {
        // Casts a binding field so that View methods can be called on it.
        return (View) view;
    }

    /** A cell fills its share of the board's short side (less its margins) and is square. */
    private static void assertSquare(View cell, int share) {
        // Allows 5 pixels of slack for the cell margins and for rounding.
        assertEquals(share, cell.getWidth(), 5);
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static List<SquareLayout> cells(ComGame game) {
        // Cells are the SquareLayout views under the board's RecyclerView, in child order;
        // activated and tap rely on that order matching position order.
        return squares(game.binding.recyclerView);
    }

    private static void tap(ComGame game, int x, int y) {
        // Position is y * 5 + x, so (2,3) is cell 17.
        cells(game).get(y * 5 + x).performClick();
    }

    /** Taps every answer cell the level's data lists. */
    private static void solve(ComGame game) {
        // The answer list is read once, before any tap, because the final tap may clear the board
        // and change game.level.
        List<int[]> cells = cells("SELECT X, Y FROM ANSWER WHERE LEVLE = " + game.level);
        for (int[] cell : cells) tap(game, cell[0], cell[1]);
    }

    /** One character per cell, in position order: 1 where the cell's view shows a mark. */
    private static String activated(ComGame game) {
        StringBuilder b = new StringBuilder();
        // The activated state is what the tests take as a cell showing a mark.
        for (SquareLayout cell : cells(game)) b.append(cell.isActivated() ? '1' : '0');
        return b.toString();
    }

    private static String answersShown(ComGame game) {
        StringBuilder b = new StringBuilder();
        // A cell counts as showing its answer when its answer child view is VISIBLE.
        for (SquareLayout cell : cells(game)) b.append(cell.findViewById(R.id.answer).getVisibility() == View.VISIBLE ? '1' : '0');
        return b.toString();
    }

    private static String flip(String board, int... positions) {
        char[] c = board.toCharArray();
        // Each listed position is toggled, so a position given twice comes back unchanged.
        for (int p : positions) c[p] = c[p] == '1' ? '0' : '1';
        return new String(c);
    }

    private static String none() {
        // One '0' for each of the 35 cells.
        return "00000000000000000000000000000000000";
    }

    private static String marks(int level) {
        // The level's BLOCKS rows give its starting marks.
        return flip(none(), positions("SELECT X, Y FROM BLOCKS WHERE LEVLE = " + level));
    }

    private static String answers(int level) {
        // The level's ANSWER rows give the cells whose taps clear it.
        return flip(none(), positions("SELECT X, Y FROM ANSWER WHERE LEVLE = " + level));
    }

    private static int[] positions(String sql) {
        List<int[]> cells = cells(sql);
        int[] p = new int[cells.size()];
        // Column 0 is X and column 1 is Y, so X = 4, Y = 6 becomes 6 * 5 + 4 = 34.
        for (int i = 0; i < p.length; i++) p[i] = cells.get(i)[1] * 5 + cells.get(i)[0];
        return p;
    }

    private static SharedPreferences preferences() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences file named after the package plus ".com" is where the tests read and
        // write used-hint keys such as level-4.
        return app.getSharedPreferences(app.getPackageName() + ".com", Context.MODE_PRIVATE);
    }

    private static XorDB db() {
        // Each helper opens its own XorDB on the database named com and closes it when the query
        // is done.
        return new XorDB(RuntimeEnvironment.getApplication(), 2, "com");
    }

    private static void sql(String sql) {
        XorDB db = db();
        db.getWritableDatabase().execSQL(sql);
        db.close();
    }

    /**
     * Returns the first two columns of every row as ints, in the order the query gives them.
     */
    private static List<int[]> cells(String sql) {
        List<int[]> found = new ArrayList<>();
        XorDB db = db();
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) found.add(new int[]{c.getInt(0), c.getInt(1)});
        }
        db.close();
        return found;
    }

    private static int count(String sql) {
        // The count is wrapped as a two-column row with a constant 0 in the second column, so
        // cells() can read it; a query with no rows gives 0.
        return cells("SELECT COUNT(*), 0 FROM (" + sql + ")").get(0)[0];
    }

    private static String rows(String sql) {
        StringBuilder b = new StringBuilder();
        XorDB db = db();
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Columns are joined with commas and each row ends with ';', so the level-1-to-3
                // check reads "1,1,1;2,1,0;3,0,0;".
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "," : "").append(c.getString(i));
                b.append(';');
            }
        }
        db.close();
        return b.toString();
    }

    private static Button snackbarAction(ComGame game) {
        // Takes the last child of the content view as the snackbar and that child's first child as
        // its action Button.
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (Button) bar.getChildAt(0);
    }

    private static List<SquareLayout> squares(View view) {
        List<SquareLayout> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<SquareLayout> found) {
        // The search stops at a SquareLayout and does not descend into it; other groups are walked
        // depth first in child order.
        if (view instanceof SquareLayout) found.add((SquareLayout) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    private static List<View> views(View view, int id, List<View> found) {
        // Unlike collect, this search keeps descending into a matching view, and it collects
        // matches in pre-order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        return found;
    }
}
