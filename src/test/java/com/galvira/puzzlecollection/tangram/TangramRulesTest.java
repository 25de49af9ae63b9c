package com.galvira.puzzlecollection.tangram;

import androidx.transition.TransitionValuesMaps;

import com.galvira.myframework.Game;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.xor.XorScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.Dispatcher;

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
    private Tangrams started;

    @After
    public void tearDown() {
        if (started != null) started.stop();
    }

    @Test
    public void everyStageOfTheThreeDataSetsIsSolvedByItsAnswerInBothOrientations() {
        for (int v = 0; v < 3; v++) {
            // landscape for one game: its lower scatter bands must still hold every piece
            if (v == 1) RuntimeEnvironment.setQualifiers("+land");
            Tangrams t = Tangrams.start(v);
            for (int stage = 1; stage <= 90; stage++) {
                t.screen().setStage(stage);
                for (Object piece : t.pieces()) t.place(piece, t.answerX(piece), t.answerY(piece));
                assertTrue(Tangrams.DATA[v] + " stage " + stage, t.manager().clearChecked());
            }
            t.stop();
        }
    }

    @Test
    public void solutionCheckRefusesPiecesOutsideCrossingOrInsideAnother() {
        started = Tangrams.start(0);
        TangramGameManager manager = started.manager();
        TransitionValuesMaps graphics = (TransitionValuesMaps) started.field("graphics");
        Object piece = started.pieces().get(0);
        for (Object p : started.pieces()) started.place(p, started.answerX(p), started.answerY(p));
        assertTrue(manager.clearChecked());
        // one cell off its answer: past the outline or over a neighbour
        started.place(piece, started.answerX(piece) - TangramAssets.defaultSize, started.answerY(piece));
        assertFalse(manager.clearChecked());

        // an 8x8 outline at (0, 0) and two 6x2 bars laid on it, one lying, one upright
        int s = TangramAssets.defaultSize;
        Dispatcher outline = new Dispatcher();
        outline.readyAsyncCalls = new Vector2[]{new Vector2(0, 0), new Vector2(8 * s, 0), new Vector2(8 * s, 8 * s), new Vector2(0, 8 * s)};
        manager.stageMake = outline;
        Diagram bar = new Diagram(graphics, 0, 0, 12, 6, 2, 0, 0);
        Diagram upright = new Diagram(graphics, 0, 0, 12, 6, 2, 1, 1);
        manager.diagrams = new ArrayList<>(Arrays.asList(bar, upright));
        // side by side, on neighbouring cells: accepted
        upright.position(0, 0);
        bar.position(2 * s, 0);
        assertTrue(manager.clearChecked());
        // a cross: the edges cross, no corner lies inside the other piece
        upright.position(2 * s, 0);
        bar.position(0, 2 * s);
        assertFalse(manager.clearChecked());
        // a small square inside a big one: no edge crosses, its corners lie inside
        Diagram big = new Diagram(graphics, 0, 0, 1, 6, 6, 0, 0);
        Diagram small = new Diagram(graphics, 0, 0, 0, 3, 3, 0, 1);
        manager.diagrams = new ArrayList<>(Arrays.asList(big, small));
        big.position(0, 0);
        small.position(s, s);
        assertFalse(manager.clearChecked());
    }

    @Test
    public void starsFollowTheMovesPerPiece() {
        for (int id = 0; id < 3; id++) {
            TangramGameManager manager = new TangramGameManager(id);
            manager.diagrams = new ArrayList<>(Collections.nCopies(7, null));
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
            XorScreen screen = new XorScreen((Game) null, id);
            TangramGameManager manager = new TangramGameManager(id - 1);
            screen.xorGameManager = manager;
            int[][] piecesHintsAllowed = {{2, 0}, {3, 1}, {7, 1}, {8, 2}};
            for (int[] p : piecesHintsAllowed) {
                manager.diagrams = new ArrayList<>(Collections.nCopies(p[0], null));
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
        started = Tangrams.start(0);
        started.screen().setStage(90);
        started.solve();
        assertEquals("CLEARED ALL STAGES.", started.binding().stageText.getText().toString());
        assertEquals(android.view.View.GONE, started.binding().next.getVisibility());
        assertEquals(90, TangramAssets.totalStage);
    }
}
