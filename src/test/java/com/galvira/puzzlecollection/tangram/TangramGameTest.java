/*
 * Drives the three tangram games under Robolectric through the Tangrams helper, where the variant
 * index 0 to 2 picks the entry in GAMES, DATABASES and DATA. Each game the test starts through
 * game() is recorded, so tearDown can stop every one, including the three a looping test starts.
 * progress() writes stage rows into a variant's database before that game starts, and the
 * preferences file is edited before start in the same way. Assertions read the screen, manager,
 * pieces and binding through Tangrams, and read saved state with rows() and count() on the game's
 * own database.
 */
package com.galvira.puzzlecollection.tangram;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.databinding.ActivityTangramBinding;
import com.galvira.puzzlecollection.xor.XorDB;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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

import static com.galvira.puzzlecollection.tangram.Tangrams.idle;
import static com.galvira.puzzlecollection.tangram.Tangrams.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the three tangram games (tangram, tangramB, tangramB1), each started as the game
 * list starts it. Jobs that read or write a game's own data set, database or preferences file run
 * in all three; the others in one game each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TangramGameTest {
    /**
     * Every game started in the current test, kept so tearDown can stop each of them.
     */
    private final List<Tangrams> started = new ArrayList<>();

    private Tangrams game(int variant) {
        Tangrams t = start(variant);
        started.add(t);
        return t;
    }

    @After
    public void tearDown() {
        // Stops every game the test started, then resets the premium flag, which is static.
        for (Tangrams t : started) t.stop();
        MainActivity.isPremiumSubscribe = false;
        AdManager.onNativeDestroy();
    }

    @Test
    public void gameListOpensTheThreeTangramGames() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        List<View> rows = views(main.get().getWindow().getDecorView(), R.id.list_item, new ArrayList<>());
        // The first three list rows open the games in GAMES order.
        for (int i = 0; i < 3; i++) {
            rows.get(i).performClick();
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(Tangrams.GAMES[i].getName(), intent.getComponent().getClassName());
        }
        main.pause().stop().destroy();
    }

    @Test
    public void stageLoadsItsOutlineAndPiecesFromTheGamesOwnDataAndPlacesHintedPieces() throws Exception {
        for (int v = 0; v < 3; v++) {
            // Saves a hint for stage 1 in this variant's own preferences: the reward number ":1"
            // names piece 1, the piece asserted below.
            Tangrams.preferences(v).edit().putString("RewardNumber-1", ":1").putInt("StageNumber-1", 1).commit();
            Tangrams t = game(v);
            // Each variant opens its own database, named in DATABASES.
            assertEquals(Tangrams.DATABASES[v], t.db().getDatabaseName());
            assertEquals(1, t.asset("stageNumber"));
            // outline: the first PATH point of this game's seed file, in screen pixels
            String first = firstLine("data/" + Tangrams.DATA[v] + "_path.sql");
            // Takes the text between "VALUES (" and the first ")" and splits it on commas. For
            // VALUES (a,b,c) point[1] is b and point[2] is c.
            String[] point = first.substring(first.indexOf("VALUES (") + 8).split("\\)")[0].split(",");
            Vector2[] outline = t.outline();
            // Screen x is (grid x + horizontal margin count) × defaultSize + wMargin. The y axis
            // works the same way with its own count and margin.
            assertEquals((Float.parseFloat(point[1]) + t.asset("horizontalMarginCnt")) * t.asset("defaultSize")
                    + t.asset("wMargin"), outline[0].x, 0f);
            assertEquals((Float.parseFloat(point[2]) + t.asset("verticalMarginCnt")) * t.asset("defaultSize")
                    + t.asset("hMargin"), outline[0].y, 0f);
            // The outline has one vertex per PATH row for stage 1.
            assertEquals(count(t.db(), "SELECT * FROM PATH WHERE STAGENUM = 1"), outline.length);
            // pieces: one per DIAGRAMS row, in row order; the hinted one (index 1) on its answer cell
            assertEquals(count(t.db(), "SELECT * FROM DIAGRAMS WHERE STAGENUM = 1"), t.pieces().size());
            // Piece 1 is the hinted one: it is placed on its answer cell, the reward count is 1,
            // and the hint button is hidden because that hint is used up.
            Object hinted = t.pieces().get(1);
            assertEquals(1, Tangrams.get(hinted, "rewardCheckNumber"));
            assertTrue(t.atAnswer(hinted));
            assertEquals(1, t.screen().rewardCount);
            assertEquals(View.INVISIBLE, t.binding().rewardAd.getVisibility());
        }
    }

    @Test
    public void dragMovesAPieceAndSnapsItToTheGrid() {
        Tangrams t = game(0);
        Object piece = t.pieces().get(0);
        // Drops the piece 8 px to the left of and 11 px below its answer position. Snapping to the
        // grid should land it exactly on the answer.
        t.drag(piece, t.answerX(piece), t.answerY(piece), -8, 11);
        assertTrue(t.atAnswer(piece));
        assertEquals(1, t.manager().moveCnt);
        // One piece in place does not solve the stage, so the game is still in play.
        assertEquals(1, t.screen().state);
    }

    @Test
    public void solvingShowsTheClearOverlayAndSavesProgressInTheGamesDatabase() {
        for (int v = 0; v < 3; v++) {
            Tangrams t = game(v);
            t.solve();
            ActivityTangramBinding b = t.binding();
            // State 3 is solved, shown on the clear overlay.
            assertEquals(3, t.screen().state);
            assertEquals(View.VISIBLE, b.clearLayout.getVisibility());
            assertEquals("CLEARED 1", b.stageText.getText().toString());
            assertEquals("MOVE " + t.manager().moveCnt, b.moveText.getText().toString());
            assertEquals(3, (int) b.rating.getRating());
            assertEquals(View.VISIBLE, b.next.getVisibility());
            // Columns are NUM,ISCLEAR,STAR,ISOPEN, a different order from Pop Bubble. Stage 1 is
            // saved cleared with 3 stars and stage 2 is opened.
            assertEquals("1,1,3,1;2,0,0,1;", rows(t.db(), "SELECT NUM, ISCLEAR, STAR, ISOPEN FROM STAGE WHERE NUM <= 2"));
        }
    }

    @Test
    public void replayRestartsTheStageAndNextGoesOn() {
        Tangrams t = game(2);
        t.solve();
        // Resume replays the same stage, so the move count is back to 0.
        t.binding().resume.performClick();
        assertEquals(View.GONE, t.binding().clearLayout.getVisibility());
        assertEquals(1, t.asset("stageNumber"));
        assertEquals(0, t.manager().moveCnt);
        assertEquals(1, t.screen().state);
        t.solve();
        // Next moves to stage 2. Previous is then enabled and next is disabled, since stage 3 is
        // not open.
        t.binding().next.performClick();
        assertEquals(2, t.asset("stageNumber"));
        assertEquals(1, t.screen().state);
        assertTrue(t.binding().stagePrevious.isEnabled());
        assertFalse(t.binding().stageNext.isEnabled());
    }

    @Test
    public void stageListShowsProgressAndStartsTheChosenStage() {
        // Variant 1's database, so game(1) opens on stage 2.
        progress(1, "UPDATE STAGE SET ISCLEAR = 1, STAR = 2 WHERE NUM = 1", "UPDATE STAGE SET ISOPEN = 1 WHERE NUM = 2");
        Tangrams t = game(1);
        assertEquals(2, t.asset("stageNumber"));
        t.binding().stageList.performClick();
        assertEquals(View.VISIBLE, t.binding().stageListView.getVisibility());
        List<View> rows = views(t.binding().stageRecyclerView, R.id.item, new ArrayList<>());
        // This game's list has 90 stages.
        assertEquals(90, rows.size());
        assertEquals(2, (int) ((RatingBar) rows.get(0).findViewById(R.id.rating)).getRating());
        assertTrue(rows.get(1).isEnabled());
        assertFalse(rows.get(2).isEnabled());
        rows.get(0).performClick();
        assertEquals(1, t.asset("stageNumber"));
        assertEquals(View.GONE, t.binding().stageListView.getVisibility());
        // Back on stage 1, next is enabled because stage 2 is open.
        assertTrue(t.binding().stageNext.isEnabled());
    }

    @Test
    public void arrowsMoveBetweenOpenStages() {
        progress(1, "UPDATE STAGE SET ISCLEAR = 1 WHERE NUM = 1", "UPDATE STAGE SET ISOPEN = 1 WHERE NUM = 2");
        Tangrams t = game(1);
        ActivityTangramBinding b = t.binding();
        assertTrue(b.stagePrevious.isEnabled());
        assertFalse(b.stageNext.isEnabled());
        b.stagePrevious.performClick();
        assertEquals(1, t.asset("stageNumber"));
        assertFalse(b.stagePrevious.isEnabled());
        assertTrue(b.stageNext.isEnabled());
        b.stageNext.performClick();
        assertEquals(2, t.asset("stageNumber"));
    }

    @Test
    public void premiumHintPlacesATouchedPieceOnItsAnswerAndKeepsItInTheGamesOwnPreferences() {
        MainActivity.isPremiumSubscribe = true;
        for (int v = 0; v < 3; v++) {
            Tangrams t = game(v);
            ActivityTangramBinding b = t.binding();
            // offered: no hint of the games started before counts in this game's own file
            assertEquals(View.VISIBLE, b.rewardAd.getVisibility());
            b.rewardAd.performClick();
            // State 4 is hint mode, which waits for a piece to be touched.
            assertEquals(4, t.screen().state);
            assertEquals(View.VISIBLE, b.rewardText.getVisibility());
            Object piece = t.pieces().get(0);
            t.tap(piece);
            assertTrue(t.atAnswer(piece));
            assertEquals(1, t.screen().state);
            assertEquals(1, t.manager().moveCnt);
            assertEquals(View.GONE, b.rewardText.getVisibility());
            assertEquals(View.INVISIBLE, b.rewardAd.getVisibility()); // 3 pieces: one hint
            // The hint is saved under this stage's keys, with the piece's reward number after ':'.
            assertEquals(1, Tangrams.preferences(v).getInt("StageNumber-1", 0));
            assertEquals(":" + Tangrams.get(piece, "rewardCheckNumber"), Tangrams.preferences(v).getString("RewardNumber-1", ""));
        }
    }

    @Test
    public void hintWithoutPremiumComesFromTheRewardedAd() {
        Tangrams t = game(1);
        // The ad manager is read by field name because the test needs its rewarded-ad slot.
        AdManager ads = (AdManager) t.field("adManager");
        ActivityTangramBinding b = t.binding();
        idle(500);
        // After idling, a rewarded ad has loaded, so the hint button is shown.
        assertNotNull(ads.mRewardedAd);
        assertEquals(View.VISIBLE, b.rewardAd.getVisibility());
        b.rewardAd.performClick();
        // Without premium, the button alone does not enter hint mode. The hint comes from the
        // snackbar's action.
        assertEquals(1, t.screen().state);
        snackbarAction(t).performClick();
        idle(0);
        assertEquals(4, t.screen().state);
        assertEquals(View.VISIBLE, b.rewardText.getVisibility());
        // Showing the ad uses up the loaded ad, which leaves the slot null.
        assertNull(ads.mRewardedAd);
        Object piece = t.pieces().get(0);
        t.tap(piece);
        assertTrue(t.atAnswer(piece));
        assertEquals(1, Tangrams.preferences(1).getInt("StageNumber-1", 0));
        idle(500);
        // A new ad loads, but the button stays hidden because this stage's hint is used.
        assertNotNull(ads.mRewardedAd);
        assertEquals(View.INVISIBLE, b.rewardAd.getVisibility());
    }

    @Test
    public void backButtonOffersTheQuitPopUpAndQuitFinishes() {
        Tangrams t = game(0);
        idle(500);
        t.binding().back.performClick();
        PopNativeAd popUp = (PopNativeAd) ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertFalse(t.game.isFinishing());
        // Quit dismisses the pop-up and finishes the game activity.
        popUp.binding.quit.performClick();
        assertFalse(popUp.isShowing());
        assertTrue(t.game.isFinishing());
    }

    @Test
    public void systemBackOffersThePopUpAndItsBackButtonReturnsToTheGame() {
        Tangrams t = game(1);
        idle(500);
        t.game.getOnBackPressedDispatcher().onBackPressed();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        ((PopNativeAd) popUp).binding.back.performClick();
        assertFalse(popUp.isShowing());
        assertFalse(t.game.isFinishing());
    }

    @Test
    public void premiumBackFinishesAtOnce() {
        MainActivity.isPremiumSubscribe = true;
        Tangrams t = game(2);
        // With premium, back finishes the game at once and no pop-up is shown.
        t.game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(t.game.isFinishing());
    }

    @Test
    public void rotationRebuildsTheBoardAndKeepsThePieces() {
        Tangrams t = game(1);
        Object piece = t.pieces().get(0);
        // Zero offsets drop the piece straight on its answer, so the test can check that rotation
        // keeps it there.
        t.drag(piece, t.answerX(piece), t.answerY(piece), 0, 0);
        RuntimeEnvironment.setQualifiers("+land");
        t.controller.configurationChange();
        idle(100);
        t.frame();
        // The column count is worked out again for landscape, as 816 divided by the cell size.
        assertEquals(816 / t.asset("defaultSize"), t.asset("horizontalCnt"));
        assertEquals(1, t.asset("stageNumber"));
        assertTrue(t.atAnswer(piece));
        // The first outline vertex comes from the PATH row with the lowest ORDERBY. It is checked
        // against the new margins to show the outline was rebuilt.
        String first = rows(t.db(), "SELECT X, Y FROM PATH WHERE STAGENUM = 1 ORDER BY ORDERBY LIMIT 1");
        float x = Float.parseFloat(first.split("[,;]")[0]);
        assertEquals((x + t.asset("horizontalMarginCnt")) * t.asset("defaultSize") + t.asset("wMargin"), t.outline()[0].x, 0f);
    }

    // -- helpers

    private static void progress(int variant, String... sql) {
        // Opens the variant's own database, named in DATABASES. Each statement is run and the
        // database is closed before the game starts.
        XorDB db = new XorDB(RuntimeEnvironment.getApplication(), 4 + variant, Tangrams.DATABASES[variant]);
        for (String s : sql) db.getWritableDatabase().execSQL(s);
        db.close();
    }

    private static Button snackbarAction(Tangrams t) {
        ViewGroup content = t.game.findViewById(android.R.id.content);
        // Takes the last child of the content view as the snackbar, and that view's first child as
        // its action button.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (Button) bar.getChildAt(0);
    }

    private static List<View> views(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static int count(XorDB db, String sql) {
        try (Cursor c = db.readable.rawQuery(sql, null)) {
            // Returns how many rows the query matches.
            return c.getCount();
        }
    }

    private static String rows(XorDB db, String sql) {
        StringBuilder b = new StringBuilder();
        // Rows come back in the same form as in Pop Bubble: columns joined with ',' and each row
        // ending in ';'.
        try (Cursor c = db.readable.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "," : "").append(c.getString(i));
                b.append(';');
            }
        }
        return b.toString();
    }

    private static String firstLine(String asset) throws Exception {
        // Reads only the first line of the app's asset file.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(asset)))) {
            return r.readLine();
        }
    }
}
