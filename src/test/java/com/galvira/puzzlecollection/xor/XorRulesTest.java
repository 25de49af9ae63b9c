/*
 * Runs XOR Tangram under Robolectric with native graphics and checks the game through its screen,
 * manager, database and preferences. The checks cover the answer check on all 80 stages in both
 * orientations, a piece past the right edge, overlapping pieces cancelling, drag clamping, the
 * last-stage clear, the hint for premium players and premium's ad-free start. Tests that need
 * saved progress call playedUpTo before start, so the game opens on that stage. The XorPlay
 * teardown destroys each started game and turns the premium flag off again.
 */
package com.galvira.puzzlecollection.xor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.galvira.puzzlecollection.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules XOR Tangram's jobs rest on: the outline check, the board's edges, progress and hints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XorRulesTest extends XorPlay {

    @Test
    public void everyStageAcceptsItsAnswerAndRefusesAOneCellMissInBothOrientations() {
        for (String orientation : new String[]{"port", "land"}) {
            // The qualifier is set before start, so each activity is built in that orientation
            // from its first layout.
            RuntimeEnvironment.setQualifiers(orientation);
            XorGame g = start();
            XorGameManager m = manager(g);
            for (int stage = 1; stage <= 80; stage++) {
                g.screen.setStage(stage);
                // Puts every piece on its answer cell by the same rule atAnswer uses: hc = 3 and
                // vc = 5 give (30, 50).
                for (Diagram d : m.diagrams) d.position(d.hc * 10, d.vc * 10);
                Diagram smallest = m.diagrams.get(0);
                // Moves the first piece in the list one cell, 10 units, to the right. The miss is
                // checked before the piece is moved back, so the later pass shows that the check
                // accepts the answer again after a refusal.
                smallest.position(smallest.x + 10, smallest.y);
                assertFalse("stage " + stage + " " + orientation, m.answerChecked());
                smallest.position(smallest.x - 10, smallest.y);
                assertTrue("stage " + stage + " " + orientation, m.answerChecked());
            }
            // The game is destroyed here so the landscape run starts fresh; closeGames later skips
            // it because it is already destroyed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aFirstPieceReachingPastTheRightEdgeIsCheckedAsAMiss() {
        XorGame g = start();
        XorGameManager m = manager(g);
        for (Diagram d : m.diagrams) d.position(20, 20);
        Diagram first = m.diagrams.get(0);
        // The piece's right edge ends 10 past the frame buffer. With a width of 240 and a piece
        // width of 60, x is 190 and the edge is at 250.
        first.position(frameBuffer(g).getWidth() - first.width + 10, 20);
        assertFalse(m.answerChecked());
    }

    @Test
    public void overlappingPiecesCancelOut() {
        playedUpTo(2);
        Bitmap problem = manager(start()).problemBitmap;
        // stage 2: a square and a diamond on the same cells leave only the square's corners
        assertEquals(0, Color.alpha(problem.getPixel(problem.getWidth() / 2, problem.getHeight() / 2)));
        // The corner pixel at (2, 2) must still be drawn, so the cancelled centre is not just an
        // empty bitmap.
        assertTrue(Color.alpha(problem.getPixel(2, 2)) > 0);
    }

    @Test
    public void aPieceDraggedOffTheBoardStopsAtItsEdge() {
        XorGame g = start();
        Diagram d = piece(g, 0);

        // The target (1000, -300) lies far past the right and top edges. The piece must stop flush
        // with the right edge at 240 and with the top at 0.
        drag(g, d, 1000, -300);

        assertEquals(240 - d.width, d.x, 0);
        assertEquals(0, d.y, 0);
    }

    @Test
    public void clearingTheLastStageShowsTheAllClearPanel() {
        playedUpTo(80);
        XorGame g = start();

        solve(g);
        // Lets the main looper run the work that solving posts before the panel is checked.
        idle(100);

        assertEquals(View.VISIBLE, g.binding.allClearLayout.getVisibility());
        assertEquals(80, g.stageNumber);
        // The stage list is zero-based, so index 79 is stage 80.
        assertTrue(((Stage) g.db.getStage().get(79)).isClear);
        assertFalse(g.binding.stageNext.isEnabled());
    }

    @Test
    public void aHintPlacesTwoPiecesOncePerStageAndIsKept() {
        MainActivity.isPremiumSubscribe = true;
        playedUpTo(5);
        XorGame g = start();
        g.binding.rewardAd.performClick();

        tap(g, piece(g, 0));
        tap(g, piece(g, 1));
        // After the two hint taps the state is 1, and a third tap no longer places a piece.
        assertEquals(1, g.screen.state);
        tap(g, piece(g, 2));
        assertFalse(atAnswer(piece(g, 2)));
        SharedPreferences prefs = DPoint.getPreferences(g);
        assertTrue(prefs.getBoolean("StageNumber-5", false));
        // The hinted piece indexes are stored in tap order, each after a colon.
        assertEquals(":0:1", prefs.getString("RewardNumber-5", ""));

        controller.pause().stop().destroy();
        // The premium flag is still on here, because only the teardown resets it.
        g = start();
        assertEquals(5, g.stageNumber);
        assertTrue(atAnswer(piece(g, 0)));
        assertTrue(atAnswer(piece(g, 1)));
        assertFalse(atAnswer(piece(g, 2)));
        // After the restart, the two hinted pieces are back on their answers, the hint counts as
        // used and its button is hidden.
        assertFalse(g.screen.isRewarded());
        assertEquals(View.INVISIBLE, g.binding.rewardAd.getVisibility());
    }

    @Test
    public void premiumPlaysWithoutAdsHintsAtOnceAndBackCloses() {
        MainActivity.isPremiumSubscribe = true;
        XorGame g = start();
        assertNull(g.adManager);
        assertEquals(View.GONE, g.binding.adView.getVisibility());
        assertEquals(View.VISIBLE, g.binding.rewardAd.getVisibility());

        g.binding.rewardAd.performClick();
        assertEquals(4, g.screen.state);
        assertEquals(View.VISIBLE, g.binding.rewardText.getVisibility());

        // The dispatcher has no enabled callback here, so the press falls back to the activity's
        // own back handling, which finishes it.
        g.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(g.isFinishing());
    }
}
