/*
 * Checks the tangram rules on all three game variants. Each is started through Tangrams and
 * stopped after the test. Pieces placed on their answer cells must pass clearChecked, while
 * shifted, crossing or nested pieces must fail it. moveToStar turns move counts into stars,
 * isRewarded caps hints by piece count, and solving stage 90 shows the all-cleared text.
 */
package com.galvira.puzzlecollection.tangram;

import com.galvira.myframework.Game;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.xor.XorScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the tangram jobs rest on: the solution check, stars by move count, the hint limit and
 * the unlocking of stages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TangramRulesTest {
    /**
     * Games started by game(), kept so tearDown can close each one even when an assertion ends the
     * test early.
     */
    private final List<Tangrams> started = new ArrayList<>();

    /**
     * The variant is an index into Tangrams.GAMES, so only 0, 1 and 2 are valid.
     */
    private Tangrams game(int variant) {
        Tangrams t = Tangrams.start(variant);
        started.add(t);
        return t;
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every activity started in this test, in the order they were
        // started.
        for (Tangrams t : started) t.stop();
    }

    @Test
    public void everyStageOfTheThreeDataSetsIsSolvedByItsAnswer() {
        // The qualifier is set before game(1) starts, and it is still in force for v == 2, so
        // variant 0 runs in portrait and variants 1 and 2 in landscape.
        for (int v = 0; v < 3; v++) {
            // the later games in landscape, where the scatter bands are lowest
            if (v == 1) RuntimeEnvironment.setQualifiers("+land");
            Tangrams t = game(v);
            for (int stage = 1; stage <= 90; stage++) {
                // All 90 stages are loaded into one running game, so pieces() on the next line
                // returns the current stage's list.
                t.screen().setStage(stage);
                // answerX/answerY turn the answer cell plus margin cells into pixels. For example,
                // hc 2 with 1 margin cell of size 20 and wMargin 5 gives (2 + 1) * 20 + 5 = 65.
                for (Object piece : t.pieces()) t.place(piece, t.answerX(piece), t.answerY(piece));
                assertTrue(Tangrams.DATA[v] + " stage " + stage, t.manager().clearChecked());
            }
        }
    }

    @Test
    public void solutionCheckRefusesPiecesOutsideCrossingOrInsideAnother() {
        for (int v = 0; v < 3; v++) {
            Tangrams t = game(v);
            TangramGameManager manager = t.manager();
            // The solved position comes first, so the false result below can only come from the
            // one moved piece.
            for (Object p : t.pieces()) t.place(p, t.answerX(p), t.answerY(p));
            assertTrue(manager.clearChecked());
            // one cell off its answer: past the outline or over a neighbour
            Object piece = t.pieces().get(0);
            // Moving by exactly defaultSize keeps the piece on the grid, so only the outline or
            // overlap rule can reject it.
            t.place(piece, t.answerX(piece) - t.asset("defaultSize"), t.answerY(piece));
            assertFalse(manager.clearChecked());

            // an 8x8 outline at (0, 0) and two 6x2 bars (shape 12) on it, one lying, one upright
            int s = t.asset("defaultSize");
            // A hand-made outline and piece list give a board that doesn't depend on stage data,
            // and setOutline stores the holder type each variant reads.
            t.setOutline(new Vector2[]{new Vector2(0, 0), new Vector2(8 * s, 0), new Vector2(8 * s, 8 * s), new Vector2(0, 8 * s)});
            Object bar = t.newPiece(12, 6, 2, 0, 0);
            Object upright = t.newPiece(12, 6, 2, 1, 1);
            manager.diagrams = new ArrayList<>(Arrays.asList(bar, upright));
            // side by side, on neighbouring cells: accepted
            t.place(upright, 0, 0);
            // Upright covers x 0..2s, y 0..6s and bar covers x 2s..8s, y 0..2s, so they share only
            // the edge x = 2s.
            t.place(bar, 2 * s, 0);
            assertTrue(manager.clearChecked());
            // a cross: the edges cross, no corner lies inside the other piece
            t.place(upright, 2 * s, 0);
            // Upright covers x 2s..4s, y 0..6s and bar covers x 0..6s, y 2s..4s.
            t.place(bar, 0, 2 * s);
            assertFalse(manager.clearChecked());
            // a 3x3 square (shape 0) inside a 6x6 one (shape 1): no edge crosses, its corners lie inside
            Object big = t.newPiece(1, 6, 6, 0, 0);
            Object small = t.newPiece(0, 3, 3, 0, 1);
            manager.diagrams = new ArrayList<>(Arrays.asList(big, small));
            t.place(big, 0, 0);
            // Small covers s..4s on both axes, entirely within big's 0..6s.
            t.place(small, s, s);
            assertFalse(manager.clearChecked());
        }
    }

    @Test
    public void starsFollowTheMovesPerPiece() {
        for (int id = 0; id < 3; id++) {
            TangramGameManager manager = new TangramGameManager(id);
            // Seven null entries only give the piece count of seven.
            manager.diagrams = new ArrayList<>(Collections.nCopies(7, null));
            // The pairs sit on both sides of each border: 15 moves (about 2.14 per piece) gets 3
            // stars, 16 (2.29) gets 2, 25 (3.57) gets 2 and 26 (3.71) gets 1.
            int[][] movesToStars = {{15, 3}, {16, 2}, {25, 2}, {26, 1}};
            for (int[] m : movesToStars) {
                manager.moveCnt = m[0];
                assertEquals(m[1], manager.moveToStar());
            }
        }
    }

    @Test
    public void hintsAreLimitedToAFifthOfThePieces() {
        for (int id = 1; id <= 3; id++) {
            // The screen is built with a null Game, and only its manager, rewardCount and
            // isRewarded are used.
            XorScreen screen = new XorScreen((Game) null, id);
            TangramGameManager manager = new TangramGameManager(id - 1);
            screen.manager = manager;
            // Each pair is {pieces, hints allowed}, a fifth rounded to the nearest whole hint: 0.4
            // gives 0, 0.6 gives 1, 1.4 gives 1 and 1.6 gives 2.
            int[][] piecesHintsAllowed = {{2, 0}, {3, 1}, {7, 1}, {8, 2}};
            for (int[] p : piecesHintsAllowed) {
                manager.diagrams = new ArrayList<>(Collections.nCopies(p[0], null));
                // isRewarded must hold one hint below the allowance and fail at it, so with an
                // allowance of 0 only the failing case is checked.
                if (p[1] > 0) {
                    screen.rewardCount = p[1] - 1;
                    assertTrue(screen.isRewarded());
                }
                screen.rewardCount = p[1];
                assertFalse(screen.isRewarded());
            }
        }
    }

    @Test
    public void onlyTheLastStageSaysAllStagesAreCleared() {
        Tangrams t = game(0);
        t.screen().setStage(90);
        // solve drags each piece by touch, so the clear goes through the game's own drop and snap
        // flow.
        t.solve();
        assertEquals("CLEARED ALL STAGES.", t.binding().stageText.getText().toString());
        // The next button is hidden because no stage follows.
        assertEquals(android.view.View.GONE, t.binding().next.getVisibility());
        // Confirms that 90 really is the last stage, which the all-cleared text depends on.
        assertEquals(90, TangramAssets.totalStage);
    }
}
