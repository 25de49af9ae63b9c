/*
 * Plays XOR Tangram through its real activity under Robolectric. Each test sets earlier progress
 * with playedUpTo, starts the game and acts through clicks, touches, back presses or a
 * configuration change. It then checks stage numbers, the board, button states and the stored
 * stages. The tests expect screen state 1 on a playable board, 3 after a clear and 4 while reward
 * hints wait for taps. After a clear, the board moves to the next stage only once idle has let
 * 3000 ms pass.
 */
package com.galvira.puzzlecollection.xor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** XOR Tangram's jobs, each played from the game's own screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XorGameTest extends XorPlay {

    @Test
    public void startsFromTheGameListAtTheFirstUnclearedStageAndGoesBackToIt() {
        // Opening up to stage 2 makes stage 2 the first one not yet cleared.
        playedUpTo(2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        String title = main.get().getString(R.string.title_activity_tangram_xor);
        // Every row whose name matches the XOR title is clicked, the same way a player picks the
        // game.
        for (View row : all(main.get().getWindow().getDecorView(), R.id.list_item, new ArrayList<>())) {
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(title)) row.performClick();
        }
        // The game is built from the intent the list fired, so it starts with whatever that intent
        // carries.
        XorGame g = start(shadowOf(main.get()).getNextStartedActivity());

        assertEquals(2, g.stageNumber);
        assertEquals("2", g.binding.number.getText().toString());
        assertEquals(1, g.screen.state);
        // A freshly loaded stage must not already count as solved.
        assertFalse(manager(g).answerChecked());
        assertTrue(g.binding.stagePrevious.isEnabled());
        assertFalse(g.binding.stageNext.isEnabled());

        g.binding.back.performClick();
        Intent back = shadowOf(g).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return to the list must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(g.isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void aDraggedPieceSnapsToTheGrid() {
        XorGame g = start();
        Diagram d = piece(g, 0);
        // The piece moves toward the board's middle: a piece right of x 100 goes left, so the drop
        // stays on the board.
        float x = d.x, y = d.y, dx = x > 100 ? -23 : 23;

        drag(g, d, x + dx, y + 17);

        // An offset of 23 and one of 17 both land 20 px away, on the nearest grid position.
        assertEquals(x + Math.signum(dx) * 20, d.x, 0);
        assertEquals(y + 20, d.y, 0);
        // A pixel 40 px into the piece's new spot must be drawn in the manager's image.
        assertTrue(Color.alpha(manager(g).image.bitmap.getPixel((int) d.x + 40, (int) d.y + 40)) > 0);
    }

    @Test
    public void solvingAStageDimsTheBoardThenOpensAndPlaysTheNext() {
        XorGame g = start();
        // The spot is sampled away from piece 0: (235, 5) when the piece lies near the top-left
        // corner, otherwise (5, 5).
        int spotX = piece(g, 0).x < 10 && piece(g, 0).y < 10 ? 235 : 5;
        frame(g);
        int before = frameBuffer(g).getPixel(spotX, 5);

        solve(g);
        frame(g);

        assertEquals(3, g.screen.state);
        // the problem on show is kept for the view and any later check
        assertFalse(manager(g).problemBitmap.isRecycled());
        int after = frameBuffer(g).getPixel(spotX, 5);
        // The summed red, green and blue at the spot drops, so the board was dimmed.
        assertTrue(Color.red(after) + Color.green(after) + Color.blue(after) < Color.red(before) + Color.green(before) + Color.blue(before));
        // the window still draws while the cleared stage shows
        View root = g.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        // After 3000 ms the next stage has opened and loaded.
        idle(3000);
        assertEquals(2, g.stageNumber);
        assertEquals("2", g.binding.number.getText().toString());
        assertEquals(View.VISIBLE, g.binding.gameLayout.getVisibility());
        assertEquals(1, g.screen.state);
        // Only one stage opens per clear: stage 1 is cleared, stage 2 is open but not cleared, and
        // stage 3 stays closed.
        List<Stage> stages = g.db.getStage();
        assertTrue(stages.get(0).isClear);
        assertTrue(stages.get(1).isOpen);
        assertFalse(stages.get(1).isClear);
        assertFalse(stages.get(2).isOpen);
        assertTrue(g.binding.stagePrevious.isEnabled());
        assertFalse(g.binding.stageNext.isEnabled());
    }

    @Test
    public void arrowsMoveBetweenOpenStages() {
        playedUpTo(3);
        XorGame g = start();

        g.binding.stagePrevious.performClick();
        assertEquals(2, g.stageNumber);
        assertEquals("2", g.binding.number.getText().toString());
        // The manager's stage changes too, so the board itself was reloaded, not only the label.
        assertEquals(2, manager(g).stage);
        assertTrue(g.binding.stageNext.isEnabled());

        g.binding.stageNext.performClick();
        assertEquals(3, g.stageNumber);
        assertEquals("3", g.binding.number.getText().toString());
        assertFalse(g.binding.stageNext.isEnabled());
    }

    @Test
    public void stageListShowsThumbnailsAndPlaysTheChosenStage() {
        playedUpTo(2);
        XorGame g = start();

        g.binding.stageList.performClick();
        assertEquals(View.VISIBLE, g.binding.stageRecyclerView.getVisibility());
        List<View> rows = all(g.binding.stageRecyclerView, R.id.item, new ArrayList<>());
        // There is one row per stage, closed stages included.
        assertEquals(80, rows.size());
        assertEquals("2", ((TextView) rows.get(1).findViewById(R.id.text)).getText().toString());
        // the stage on the board has been drawn into its row
        assertNotNull(thumbnail(rows.get(1)));
        assertNull(thumbnail(rows.get(2)));
        // Rows of closed stages are disabled, so they can't be chosen.
        assertTrue(rows.get(0).isEnabled());
        assertFalse(rows.get(2).isEnabled());

        rows.get(0).performClick();
        assertEquals(1, g.stageNumber);
        assertEquals("1", g.binding.number.getText().toString());
        assertEquals(View.INVISIBLE, g.binding.stageRecyclerView.getVisibility());
        assertFalse(g.binding.stagePrevious.isEnabled());
        assertTrue(g.binding.stageNext.isEnabled());
    }

    private static Bitmap thumbnail(View row) {
        Drawable image = ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable();
        // Null when the row shows no bitmap, as for a stage not yet drawn.
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null;
    }

    @Test
    public void aWatchedRewardedAdPlacesTwoPiecesAndAFreshAdLoads() {
        XorGame g = start();
        // The loaded ad is kept so the test can check that a different one replaces it after use.
        RewardedAd shown = g.adManager.mRewardedAd;
        assertNotNull(shown);
        assertEquals(View.VISIBLE, g.binding.rewardAd.getVisibility());

        g.binding.rewardAd.performClick();
        assertEquals(View.INVISIBLE, g.binding.rewardAd.getVisibility());
        // Clicks the first button in the window that has no id, after which the screen waits for
        // reward taps.
        List<View> action = all(g.getWindow().getDecorView(), View.NO_ID, new ArrayList<>());
        action.removeIf(v -> !(v instanceof Button));
        action.get(0).performClick();
        idle(100);
        assertEquals(4, g.screen.state);
        assertEquals(View.VISIBLE, g.binding.rewardText.getVisibility());

        // Each tap moves one piece onto its answer, so one reward places two pieces.
        tap(g, piece(g, 0));
        tap(g, piece(g, 1));
        assertTrue(atAnswer(piece(g, 0)));
        assertTrue(atAnswer(piece(g, 1)));
        // the two pieces make stage 1, which stays cleared
        assertEquals(3, g.screen.state);
        idle(100);
        assertEquals(View.INVISIBLE, g.binding.rewardAd.getVisibility());
        assertEquals(View.GONE, g.binding.rewardText.getVisibility());

        idle(3000);
        assertEquals(2, g.stageNumber);
        assertNotNull(g.adManager.mRewardedAd);
        // A new ad object was loaded for the next stage.
        assertNotSame(shown, g.adManager.mRewardedAd);
        assertEquals(View.VISIBLE, g.binding.rewardAd.getVisibility());
    }

    @Test
    public void backOffersTheQuitPopUpWhoseQuitClosesTheGame() {
        XorGame g = start();

        g.getOnBackPressedDispatcher().onBackPressed();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        // The pop-up's back button only dismisses it; the game keeps running.
        popUp.findViewById(R.id.back).performClick();
        assertFalse(popUp.isShowing());
        assertFalse(g.isFinishing());

        g.getOnBackPressedDispatcher().onBackPressed();
        // The same dialog is shown again on the second back press.
        assertTrue(popUp.isShowing());
        popUp.findViewById(R.id.quit).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void rotationKeepsTheStageAndItsAnswerFitsTheNewBoard() {
        playedUpTo(10);
        XorGame g = start();
        HashSet<Diagram> pieces = new HashSet<>(manager(g).diagrams);

        RuntimeEnvironment.setQualifiers("+land");
        // The new landscape configuration is fed to the activity, as a rotation would do.
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        idle(1000);

        assertEquals(400, frameBuffer(g).getWidth());
        assertEquals(240, frameBuffer(g).getHeight());
        assertEquals(10, g.stageNumber);
        assertEquals("10", g.binding.number.getText().toString());
        // The rotated board keeps the same pieces.
        assertEquals(pieces, new HashSet<>(manager(g).diagrams));
        for (Diagram d : manager(g).diagrams) {
            // Cells are 10 px, so each answer must fit 400 × 240. For example, hc 38 with width 20
            // reaches 38 * 10 + 20 = 400, exactly the limit.
            assertTrue(d.hc >= 0 && d.hc * 10 + d.width <= 400 && d.vc >= 0 && d.vc * 10 + d.height <= 240);
        }
        // The stage can still be solved on the rotated board.
        solve(g);
        assertEquals(3, g.screen.state);
    }
}
