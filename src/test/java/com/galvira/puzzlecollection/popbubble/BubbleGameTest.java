/*
 * Drives the Pop Bubble activity end to end under Robolectric and checks both what the player sees
 * and what is saved. Each test first writes stage or setting rows into the game's database with
 * progress(), then launches the activity with start() or openStage(). It plays through tap(),
 * frame() and settle(), and reads the result from the binding, from the screen's manager and, with
 * rows(), from the same database. BubbleAssets and MainActivity hold static flags that outlive a
 * test, so tearDown puts them back to their defaults before the next test runs.
 */
package com.galvira.puzzlecollection.popbubble;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.databinding.ActivityBubbleBinding;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pop Bubble as the game list starts it: taps go through the render view, frames are run as the
 * render loop runs them (update, then present), and the UI thread's posts run after each pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleGameTest {
    /**
     * Kept so that tearDown can destroy whichever activity the test launched last.
     */
    private ActivityController<BubbleGame> controller;
    private BubbleGame game;

    @After
    public void tearDown() {
        // The null check covers a test that fails before any activity has been launched.
        if (controller != null) controller.pause().stop().destroy();
        // These statics live for the whole test JVM, so each is reset to its default here; without
        // this, a premium or muted test would change every test after it.
        MainActivity.isPremiumSubscribe = false;
        BubbleAssets.soundEnabled = true;
        BubbleAssets.vibeEnabled = true;
        AdManager.onNativeDestroy();
    }

    // -- jobs

    @Test
    public void gameListOpensPopBubbleAtTheFirstUnclearedStage() {
        // With stage 1 cleared and stage 2 open but not cleared, the game should open on stage 2.
        progress("UPDATE STAGE SET IS_CLEAR = 1, STAR = 3 WHERE NUMBER = 1", "UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER = 2");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        // The sixth list_item in the depth-first order that views() collects is the row this test
        // expects to launch Pop Bubble.
        views(main.get().getWindow().getDecorView(), R.id.list_item, new ArrayList<>()).get(5).performClick();
        // The intent is taken from the main activity's shadow and then replayed, so the game gets
        // whatever extras the list put on it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        start(intent);
        ActivityBubbleBinding b = game.binding;
        assertEquals(2, game.stageNumber);
        assertEquals("2", b.stageNumber.getText().toString());
        // Stage 2 gives two bursts, and the star bar shows one star per burst.
        assertEquals(2, b.burstCount.getNumStars());
        assertEquals(4, manager().bubbleList.size());
        assertEquals(1, manager().obstacleList.size());
        // Previous is enabled because stage 1 is open; next is disabled because stage 3 is not.
        assertTrue(b.stagePrevious.isEnabled());
        assertFalse(b.stageNext.isEnabled());
        assertSame(game.renderView, b.gameLayout.getChildAt(0));
    }

    @Test
    public void tapGrowsABubbleAndUsesABurst() {
        openStage(2);
        Bubble bubble = bubbleAt(5, 4);
        // The radius is recorded before the tap so the test can check that the circle grew.
        float radius = bubble.circle.radius;
        tap(5, 4);
        // The tap grows the bubble from its starting size 2 to 3 and takes the stage's bursts from
        // 2 down to 1.
        assertEquals(3, bubble.size);
        assertTrue(bubble.circle.radius > radius);
        assertEquals(1, manager().burst);
        assertEquals(1, (int) game.binding.burstCount.getRating());
        // The pop sound is played through a runnable posted on soundHandler, so a pending callback
        // shows that sound was triggered.
        assertTrue(BubbleAssets.soundHandler.hasCallbacks(BubbleAssets.soundRunnable));
        assertTrue(manager().touchable);
    }

    @Test
    public void clearingTheBoardShowsTheStarsSavesThemAndNextGoesOn() {
        start();
        assertEquals(1, game.stageNumber);
        // On stage 1, a single tap on cell (4,5) clears the whole board.
        tap(4, 5);
        settle();
        // State 3 is the cleared state, the one that shows the success panel.
        assertEquals(3, game.screen.state);
        ActivityBubbleBinding b = game.binding;
        assertEquals(View.VISIBLE, b.pausedLayout.getVisibility());
        // The flipper's children are the success panel (0), the failure panel (1) and the final
        // rating (2).
        assertEquals(0, b.viewFlipper.getDisplayedChild());
        assertEquals(3, (int) ((RatingBar) b.success.rating).getRating());
        // Each row reads NUMBER,IS_CLEAR,IS_OPEN,STAR. Stage 1 is saved as cleared with 3 stars,
        // stage 2 is opened but not cleared, and stage 3 is unchanged.
        assertEquals("1,1,1,3;2,0,1,0;3,0,0,0;", rows("SELECT NUMBER, IS_CLEAR, IS_OPEN, STAR FROM STAGE WHERE NUMBER <= 3"));
        ((View) b.success.next).performClick();
        assertEquals(View.GONE, b.pausedLayout.getVisibility());
        assertEquals(2, game.stageNumber);
        assertEquals(1, game.screen.state);
        // Stage 2 starts with the same four bubbles that the first test counted.
        assertEquals(4, manager().activeBubbleCount());
    }

    @Test
    public void runningOutOfBurstsShowsTheFailurePanelAndRetryCountsAnAttempt() {
        openStage(2);
        // The first tap grows (5,4) from 2 to 3. The second tap pops it, which spends the last
        // burst while other bubbles are still on the board.
        tap(5, 4);
        tap(5, 4);
        settle();
        // State 4 is the lost state, shown on the failure panel.
        assertEquals(4, game.screen.state);
        ActivityBubbleBinding b = game.binding;
        assertEquals(View.VISIBLE, b.pausedLayout.getVisibility());
        assertEquals(1, b.viewFlipper.getDisplayedChild());
        ((View) b.failure.target).performClick();
        assertEquals(View.GONE, b.pausedLayout.getVisibility());
        // screen.height counts attempts at the current stage: the first attempt is 1, and this
        // retry makes it 2.
        assertEquals(2, game.screen.height);
        assertEquals(1, game.screen.state);
        // Retrying rebuilds the stage, so the bursts, the bubble count and the size of (5,4) are
        // all back to their starting values.
        assertEquals(2, manager().burst);
        assertEquals(4, manager().activeBubbleCount());
        assertEquals(2, bubbleAt(5, 4).size);
    }

    @Test
    public void lastStageShowsTheFinalRatingFromEveryStagesStars() {
        // Stages 1 to 29 are all cleared with 3 stars, so the final rating can only be 3, and the
        // game opens on stage 30.
        progress("UPDATE STAGE SET IS_CLEAR = 1, IS_OPEN = 1, STAR = 3 WHERE NUMBER < 30", "UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER = 30");
        start();
        assertEquals(30, game.stageNumber);
        // The four taps that clear stage 30. settle() after each one lets every chain finish
        // before the next tap.
        int[][] taps = {{2, 3}, {5, 1}, {6, 0}, {0, 1}};
        for (int[] t : taps) {
            tap(t[0], t[1]);
            settle();
        }
        assertEquals(View.VISIBLE, game.binding.pausedLayout.getVisibility());
        assertEquals(2, game.binding.viewFlipper.getDisplayedChild());
        assertEquals(3, (int) ((RatingBar) game.binding.allSuccess.ratingBar).getRating());
        assertEquals("1,3;", rows("SELECT IS_CLEAR, STAR FROM STAGE WHERE NUMBER = 30"));
    }

    @Test
    public void arrowsMoveBetweenOpenStagesAndRefreshRestartsTheStage() {
        openStage(2);
        ActivityBubbleBinding b = game.binding;
        tap(5, 4);
        // Refresh rebuilds the stage as retry does: (5,4) is back to size 2, the bursts are back
        // to 2, and the attempt count rises to 2.
        b.stageRefresh.performClick();
        assertEquals(2, bubbleAt(5, 4).size);
        assertEquals(2, manager().burst);
        assertEquals(2, game.screen.height);
        b.stagePrevious.performClick();
        assertEquals(1, game.stageNumber);
        assertEquals("1", b.stageNumber.getText().toString());
        assertFalse(b.stagePrevious.isEnabled());
        assertTrue(b.stageNext.isEnabled());
        // Moving to another stage resets the attempt count to 1.
        assertEquals(1, game.screen.height);
        b.stageNext.performClick();
        assertEquals(2, game.stageNumber);
        assertFalse(b.stageNext.isEnabled());
    }

    @Test
    public void stageListShowsTheStarsAndStartsTheChosenStage() {
        // Stage 1 is saved with 2 stars, so the list must show that value rather than a fixed one.
        progress("UPDATE STAGE SET IS_CLEAR = 1, STAR = 2 WHERE NUMBER = 1", "UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER = 2");
        start();
        game.binding.stageList.performClick();
        assertEquals(View.VISIBLE, game.binding.stageListView.getVisibility());
        List<View> rows = views(game.binding.stageRecyclerView, R.id.item, new ArrayList<>());
        // One list row per stage, 30 in all.
        assertEquals(30, rows.size());
        assertEquals(2, (int) ((RatingBar) rows.get(0).findViewById(R.id.rating)).getRating());
        assertEquals(0, (int) ((RatingBar) rows.get(1).findViewById(R.id.rating)).getRating());
        // Stage 2 is open but has no stars, so its row is enabled. Stage 3 is not open, so its row
        // is disabled.
        assertTrue(rows.get(1).isEnabled());
        assertFalse(rows.get(2).isEnabled());
        rows.get(0).performClick();
        assertEquals(1, game.stageNumber);
        assertEquals(View.GONE, game.binding.stageListView.getVisibility());
        // The stage list button toggles the list: the first click opens it and the second closes
        // it.
        game.binding.stageList.performClick();
        game.binding.stageList.performClick();
        assertEquals(View.GONE, game.binding.stageListView.getVisibility());
    }

    @Test
    public void tutorialHandPointsAtTheFirstTapOfStagesOneToThreeAndKeepsDrawingThroughAPop() {
        // Stages 1 to 4 are opened but none is cleared, so the game starts on stage 1.
        progress("UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER <= 4");
        start();
        // The screen's level object is the tutorial hand here. The same instance is checked across
        // every stage change.
        Hand hand = (Hand) game.screen.level;
        int[][] cells = {{4, 5}, {3, 1}, {1, 1}};
        for (int[] cell : cells) {
            assertTrue(hand.active);
            // The hand sits at a fixed offset of 11 and 33 pixels from the cell's corner, using
            // block index 0's size. On stage 1, cell (4,5) gives x = 4 × block + 11 and y = 5 ×
            // block + 33.
            assertEquals(BubbleAssets.boardBlock[0] * cell[0] + 11, hand.x, 0f);
            assertEquals(BubbleAssets.boardBlock[0] * cell[1] + 33, hand.y, 0f);
            game.binding.stageNext.performClick();
        }
        assertEquals(4, game.stageNumber);
        // Stage 4 has no tutorial, so the hand is turned off.
        assertFalse(hand.active);
        // Stage 1's pop runs its seven frames and ends; the hand is drawn on every frame meanwhile.
        game.binding.stagePrevious.performClick();
        game.binding.stagePrevious.performClick();
        game.binding.stagePrevious.performClick();
        // Three clicks on previous bring the game back to stage 1, and this is that stage's
        // clearing tap.
        tap(4, 5);
        float before = hand.startTime;
        for (int i = 0; i < 100; i++) frame();
        // startTime advances 0.016 s on every frame, so 100 frames add 1.6 s. That can only happen
        // if the hand was updated on every frame, including those during the pop.
        assertEquals(before + 100 * 0.016f, hand.startTime, 0.001f);
        for (Object pop : manager().popBubbleList) assertFalse(((PopBubble) pop).active);
    }

    @Test
    public void soundAndVibrationTogglesAreSavedAndSilenceTheGame() {
        start();
        ActivityBubbleBinding b = game.binding;
        assertTrue(b.sound.isActivated());
        b.sound.performClick();
        b.vibe.performClick();
        assertFalse(b.sound.isActivated());
        assertFalse(b.vibe.isActivated());
        // Both toggles are written to the SETTING row straight away, as 0 for off.
        assertEquals("0,0;", rows("SELECT IS_SOUND, IS_VIBE FROM SETTING"));
        tap(4, 5);
        assertFalse(BubbleAssets.soundHandler.hasCallbacks(BubbleAssets.soundRunnable));
        settle();
        // With vibration off, the chain that clears the board never starts the vibrator.
        assertFalse(shadowOf((Vibrator) BubbleAssets.vibrator.held).isVibrating());
        b.sound.performClick();
        b.vibe.performClick();
        assertTrue(b.sound.isActivated() && b.vibe.isActivated());
        assertEquals("1,1;", rows("SELECT IS_SOUND, IS_VIBE FROM SETTING"));
    }

    @Test
    public void savedSoundAndVibrationSettingsComeBackInANewProcess() {
        start();
        game.binding.sound.performClick();
        game.binding.vibe.performClick();
        // Passing true leaves the statics on, as a stale process would. Only the saved row can
        // turn them off, and the next line checks that it did.
        restartProcess(true);
        assertFalse(game.binding.sound.isActivated() || game.binding.vibe.isActivated());
        tap(4, 5);
        assertFalse(BubbleAssets.soundHandler.hasCallbacks(BubbleAssets.soundRunnable));
        settle();
        // The vibrator's total time stays at 0 ms for the whole settled chain.
        assertEquals(0, shadowOf((Vibrator) BubbleAssets.vibrator.held).getMilliseconds());
        game.binding.sound.performClick();
        game.binding.vibe.performClick();
        // This time the statics are cleared but the saved row says on, so starting the game must
        // bring both back to true.
        restartProcess(false);
        assertTrue(BubbleAssets.soundEnabled && BubbleAssets.vibeEnabled);
        assertTrue(game.binding.sound.isActivated() && game.binding.vibe.isActivated());
    }

    @Test
    public void backAndSystemBackOfferTheQuitPopUpWhoseQuitFinishes() {
        start();
        idle(500);
        game.binding.back.performClick();
        // The last dialog shown is the quit pop-up.
        PopNativeAd popUp = (PopNativeAd) ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        popUp.binding.back.performClick();
        assertFalse(popUp.isShowing());
        assertFalse(game.isFinishing());
        // System back shows the same pop-up instance again, after its own back button dismissed
        // it.
        game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(popUp.isShowing());
        popUp.binding.quit.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void premiumBackFinishesAtOnce() {
        // Set before start so the activity reads it during setup; tearDown turns it off again.
        MainActivity.isPremiumSubscribe = true;
        start();
        assertEquals(View.GONE, game.binding.adView.getVisibility());
        game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void rotationKeepsTheSquareBoardAndTheStageInPlay() {
        openStage(2);
        tap(5, 4);
        Object screen = game.screen;
        // Switches the qualifiers to landscape and hands the configuration change to the same
        // controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle(100);
        View gameView = game.binding.gameView, card = game.binding.gameCardView;
        assertTrue(gameView.getWidth() > gameView.getHeight());
        // The card stays square, with each side equal to the game view's height.
        assertEquals(gameView.getHeight(), card.getWidth());
        assertEquals(gameView.getHeight(), card.getHeight());
        // The same screen object survives the change, so the stage in progress is kept.
        assertSame(screen, game.screen);
        assertSame(game.renderView, game.binding.gameLayout.getChildAt(0));
        // Exactly one child, which shows the render view was not added a second time.
        assertEquals(1, game.binding.gameLayout.getChildCount());
        assertEquals(3, bubbleAt(5, 4).size);
        tap(5, 4);
        // The bubble kept size 3 through the change, so one more tap pops it.
        assertFalse(bubbleAt(5, 4).active);
    }

    // -- rules

    @Test
    public void flyBubblesGrowSmallBubblesAndPopFullOnesInAChain() {
        openStage(2);
        tap(3, 1);
        settle();
        // (3,1), (3,4) and (1,4) all pop from one tap. (5,4) is the only bubble that grew, from 2
        // to 3, and the whole chain spent just one burst.
        assertFalse(bubbleAt(3, 1).active);
        assertFalse(bubbleAt(3, 4).active);
        assertFalse(bubbleAt(1, 4).active);
        assertEquals(3, bubbleAt(5, 4).size);
        assertEquals(1, manager().burst);
        assertEquals(1, game.screen.state);
        // (3,1) shot one fly bubble down, (3,4) one left, (1,4) four ways: all stopped at the edges
        for (Object fly : manager().flyBubbleList) assertFalse(((FlyBubble) fly).active);
        // Twenty milliseconds is the vibrator's total time across the whole chain.
        assertEquals(20, shadowOf((Vibrator) BubbleAssets.vibrator.held).getMilliseconds());
    }

    @Test
    public void anAreaBubbleGrowsOrPopsEveryBubbleAroundIt() {
        openStage(3);
        // On stage 3, cell (1,1) is an area bubble. The bubbles around it grow or pop, and once
        // the chain settles only (0,0) is left, at size 3.
        tap(1, 1);
        settle();
        assertEquals(3, bubbleAt(0, 0).size);
        assertTrue(bubbleAt(0, 0).active);
        assertFalse(bubbleAt(2, 2).active);
        assertFalse(bubbleAt(5, 2).active);
        assertEquals(1, manager().activeBubbleCount());
    }

    @Test
    public void anObstacleStopsAFlyBubbleAndTheStageIsLostWhenBurstsRunOut() {
        // Adds a BUBBLE row before the game opens. The test expects it to act as an obstacle on
        // stage 1 that stops the fly bubble before it reaches (4,2).
        progress("INSERT INTO BUBBLE VALUES (1,4,4,0,0,1)");
        start();
        tap(4, 5);
        settle();
        assertTrue(bubbleAt(4, 2).active);
        assertEquals(3, bubbleAt(4, 2).size);
        // (4,2) is left at size 3 and no bursts remain, so the stage is lost.
        assertEquals(4, game.screen.state);
        assertEquals(1, game.binding.viewFlipper.getDisplayedChild());
    }

    @Test
    public void starsFollowTheAttemptsAndAreSavedOnlyWhenHigher() {
        start();
        // Two refreshes make this the third attempt, which earns 2 stars.
        game.binding.stageRefresh.performClick();
        game.binding.stageRefresh.performClick();
        assertEquals(2, winStageOne());
        // The query returns "2;", so only the first character is compared.
        assertEquals("2", rows("SELECT STAR FROM STAGE WHERE NUMBER = 1").substring(0, 1));
        ((View) game.binding.success.replay).performClick();
        assertEquals(1, game.screen.height);
        assertEquals(3, winStageOne());
        // Four refreshes make this the fifth attempt, which earns 1 star.
        for (int i = 0; i < 4; i++) game.binding.stageRefresh.performClick();
        assertEquals(1, winStageOne());
        // A lower result never replaces the saved star count. Both the table and the in-memory
        // stage list still hold 3.
        assertEquals("3;", rows("SELECT STAR FROM STAGE WHERE NUMBER = 1"));
        assertEquals(3, game.stages.get(0).star);
    }

    // -- helpers

    private int winStageOne() {
        // One tap on (4,5) clears stage 1, so the success rating can be read once the chain
        // settles.
        tap(4, 5);
        settle();
        assertEquals(3, game.screen.state);
        return (int) ((RatingBar) game.binding.success.rating).getRating();
    }

    private void start() {
        // An explicit intent with no extras, so the game picks its stage from the database.
        start(new Intent(RuntimeEnvironment.getApplication(), BubbleGame.class));
    }

    private void start(Intent intent) {
        // setup() takes the activity through create, start and resume. idle(0) then runs the posts
        // already due before the test reads the activity.
        controller = Robolectric.buildActivity(BubbleGame.class, intent).setup();
        idle(0);
        game = controller.get();
    }

    /** Closes the game and starts it again with the settings flags as a new process (or a stale one) holds them. */
    private void restartProcess(boolean flags) {
        // The old activity is destroyed before the statics change, so only the new activity sees
        // the new values.
        controller.pause().stop().destroy();
        BubbleAssets.soundEnabled = flags;
        BubbleAssets.vibeEnabled = flags;
        start();
    }

    /** Starts the game on stage n, with the stages before it cleared. */
    private void openStage(int n) {
        // Clears every stage below n with 3 stars and opens stages 1 to n, then checks that the
        // game landed on n.
        progress("UPDATE STAGE SET IS_CLEAR = 1, STAR = 3 WHERE NUMBER < " + n, "UPDATE STAGE SET IS_OPEN = 1 WHERE NUMBER <= " + n);
        start();
        assertEquals(n, game.stageNumber);
    }

    private BubbleGameManager manager() {
        // gameManager is cast to the Pop Bubble manager so its lists and burst count can be read.
        return (BubbleGameManager) game.screen.gameManager;
    }

    private Bubble bubbleAt(int x, int y) {
        // Goes through every bubble in the list, popped ones included, so tests can check active
        // on a bubble that has already burst.
        for (Object o : manager().bubbleList) {
            Bubble bubble = (Bubble) o;
            int block = BubbleAssets.boardBlock[bubble.blockIndex];
            // A bubble is found by its pixel position: cell index × block size, using the bubble's
            // own blockIndex.
            if (bubble.x == block * x && bubble.y == block * y) return bubble;
        }
        // Fails the test rather than returning null when no bubble sits on that cell.
        throw new AssertionError("no bubble at " + x + "," + y);
    }

    /** A tap on board cell (x, y) through the render view, then one frame. */
    private void tap(int x, int y) {
        // The block size and margin depend on the current stage's blockIndex.
        int index = game.stages.get(game.stageNumber - 1).blockIndex;
        // The cell's centre in game coordinates: block × (x + 0.5) + margin.
        float cx = BubbleAssets.boardBlock[index] * (x + 0.5f) + BubbleAssets.margin[index];
        float cy = BubbleAssets.boardBlock[index] * (y + 0.5f) + BubbleAssets.margin[index];
        // Game coordinates are 720 units wide. Dividing by scale turns them into view pixels, so
        // on a 360-pixel-wide view a game x of 300 becomes 150.
        float scale = 720f / game.renderView.getWidth();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent at the same time and place, which makes a tap with no movement.
        // Each event is recycled after dispatch.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, cx / scale, cy / scale, 0);
            game.renderView.dispatchTouchEvent(event);
            event.recycle();
        }
        frame();
    }

    /** One pass of the render loop. */
    private void frame() {
        // Uses a fixed step of 0.016 s, with update before present, so every frame takes the same
        // time.
        game.screen.update(0.016f);
        game.screen.present(0.016f);
    }

    /** Frames until no fly bubble is left, then the UI thread's posts. */
    private void settle() {
        // The 1000-frame cap keeps a fly bubble that never stops from hanging the test.
        for (int i = 0; i < 1000 && flying(); i++) frame();
        // One more frame after the last fly bubble stops lets the game act on the finished chain.
        // idle then runs the UI posts, such as showing a panel.
        frame();
        idle(100);
    }

    private boolean flying() {
        for (Object fly : manager().flyBubbleList) if (((FlyBubble) fly).active) return true;
        return false;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every post that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void progress(String... sql) {
        // Opens the database named "bubble", the one the game reads. Each statement is run, and
        // the database is closed before any activity starts.
        XorDB db = new XorDB(RuntimeEnvironment.getApplication(), 3, "bubble");
        for (String s : sql) db.getWritableDatabase().execSQL(s);
        db.close();
    }

    private String rows(String sql) {
        StringBuilder b = new StringBuilder();
        // Each column is read as a string and columns are joined with commas. Each row ends with
        // ';', so two rows come back as "1,1;2,0;", and an empty result as "".
        try (Cursor c = game.db.readable.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "," : "").append(c.getString(i));
                b.append(';');
            }
        }
        return b.toString();
    }

    private static List<View> views(View view, int id, List<View> found) {
        // Walks the tree depth-first, parent before children, adding every view with the id. The
        // list passed in is the one returned.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }
}
