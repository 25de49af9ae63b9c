package com.galvira.puzzlecollection.tangram;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.databinding.ActivityTangramBinding;
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.XorScreen;

import java.time.Duration;
import java.util.List;

import com.galvira.myframework.math.OverlapTester;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The three tangram games for the tests: one is started as the app starts it, and its views,
 * screen, pieces and settings are read through the fields the three activities share by name.
 * Touches go through the game's render view; the screen is updated as the render loop would.
 */
final class Tangrams {
    /**
     * These three arrays are all indexed by variant 0 to 2 and must keep the same order.
     */
    static final Class<?>[] GAMES = {TangramGame.class,
            com.galvira.puzzlecollection.tangramB.TangramGame.class,
            com.galvira.puzzlecollection.tangramB1.TangramGame.class};
    static final String[] DATABASES = {"Tangram", "TangramB", "TangramB1"};
    static final String[] DATA = {"tangram", "tangramB", "tangramB1"};

    final int variant;
    final ActivityController<? extends Activity> controller;
    final AppCompatActivity game;

    private Tangrams(int variant, ActivityController<? extends Activity> controller) {
        this.variant = variant;
        this.controller = controller;
        this.game = (AppCompatActivity) controller.get();
    }

    /** Starts game 0, 1 or 2 and lets its first layout build the screen. */
    @SuppressWarnings("unchecked")
    static Tangrams start(int variant) {
        Class<Activity> type = (Class<Activity>) GAMES[variant];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Tangrams t = new Tangrams(variant, Robolectric.buildActivity(type, intent).setup());
        // Runs what setup posted to the main looper, so the screen exists before a test reads it.
        idle(0);
        return t;
    }

    static void idle(long millis) {
        // The paused looper's clock moves on by millis and every task due by then runs; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The game's own preferences file (its settings holder's getPreferences). */
    static SharedPreferences preferences(int variant) {
        try {
            // Each game has its own TangramAssets in its own package, so it is found by name; any
            // reflection failure becomes an AssertionError carrying the cause.
            return (SharedPreferences) Class.forName(GAMES[variant].getPackage().getName() + ".TangramAssets")
                    .getMethod("getPreferences", android.content.Context.class)
                    .invoke(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void stop() {
        // The lifecycle steps run in the order the activity passes through them on the way out.
        controller.pause().stop().destroy();
    }

    Object field(String name) {
        // getField sees only public fields, inherited ones included, so every field read here must
        // be public in all three games.
        return get(game, name);
    }

    ActivityTangramBinding binding() {
        return (ActivityTangramBinding) field("binding");
    }

    XorScreen screen() {
        return (XorScreen) field("screen");
    }

    XorDB db() {
        return (XorDB) field("db");
    }

    TangramGameManager manager() {
        return (TangramGameManager) screen().manager;
    }

    List<?> pieces() {
        return manager().diagrams;
    }

    /** The stage outline in screen pixels, from the game's own outline holder. */
    Vector2[] outline() {
        Object holder = manager().stageMake;
        // The third game keeps its outline points in an AndroidGraphics frameBuffer field, and
        // setOutline writes them there the same way.
        return (Vector2[]) (variant == 0 ? ((com.galvira.puzzlecollection.tangram.TangramStageOutline) holder).points
                : variant == 1 ? ((com.galvira.puzzlecollection.tangramB.TangramBStageOutline) holder).points
                : ((com.galvira.myframework.imp.AndroidGraphics) holder).frameBuffer);
    }

    /** Lays the stage outline (screen pixels) into the game's own outline holder. */
    void setOutline(Vector2[] points) {
        if (variant == 0) {
            com.galvira.puzzlecollection.tangram.TangramStageOutline holder = new com.galvira.puzzlecollection.tangram.TangramStageOutline();
            holder.points = points;
            manager().stageMake = holder;
        } else if (variant == 1) {
            com.galvira.puzzlecollection.tangramB.TangramBStageOutline holder = new com.galvira.puzzlecollection.tangramB.TangramBStageOutline();
            holder.points = points;
            manager().stageMake = holder;
        } else {
            com.galvira.myframework.imp.AndroidGraphics holder = new com.galvira.myframework.imp.AndroidGraphics(0);
            holder.frameBuffer = points;
            manager().stageMake = holder;
        }
    }

    /** A new piece of this game: shape number of DPoint, its unturned cells, quarter turns. */
    Object newPiece(int number, int ws, int hs, int direction, int index) {
        try {
            // The piece starts at (0, 0); place moves it afterwards.
            return Class.forName(GAMES[variant].getPackage().getName() + ".Diagram")
                    .getConstructor(com.galvira.myframework.imp.AndroidGraphics.class, int.class, int.class, int.class,
                            int.class, int.class, int.class, int.class)
                    .newInstance(field("graphics"), 0, 0, number, ws, hs, direction, index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A static of this game's settings holder (TangramAssets). */
    int asset(String name) {
        try {
            return Class.forName(GAMES[variant].getPackage().getName() + ".TangramAssets").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object get(Object o, String name) {
        try {
            return o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static float x(Object piece) {
        return ((Number) get(piece, "x")).floatValue();
    }

    static float y(Object piece) {
        return ((Number) get(piece, "y")).floatValue();
    }

    /** Where the piece lies when the stage is solved: its answer cell, in frame-buffer pixels. */
    float answerX(Object piece) {
        // For example, hc 3, horizontalMarginCnt 1, defaultSize 20 and wMargin 5 give (3 + 1) * 20
        // + 5 = 85.
        return ((int) get(piece, "hc") + asset("horizontalMarginCnt")) * asset("defaultSize") + asset("wMargin");
    }

    float answerY(Object piece) {
        return ((int) get(piece, "vc") + asset("verticalMarginCnt")) * asset("defaultSize") + asset("hMargin");
    }

    boolean atAnswer(Object piece) {
        // This is an exact float comparison, so only a piece snapped precisely onto its cell
        // counts.
        return x(piece) == answerX(piece) && y(piece) == answerY(piece);
    }

    /** Puts the piece at (x, y) as the game does, through the piece's own position(). */
    void place(Object piece, float x, float y) {
        try {
            piece.getClass().getMethod("position", float.class, float.class).invoke(piece, x, y);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A point of the piece that a touch picks: the game takes the first piece in its list that
     * holds the point, so no piece before this one may hold it. Null when those cover it all.
     */
    float[] grabPoint(Object piece) {
        List<?> pieces = pieces();
        // Candidate points are taken every 3 pixels starting at 2; for example, a width of 10
        // tries x offsets 2, 5 and 8.
        for (int fy = 2; fy < ((int) get(piece, "height")); fy += 3) {
            for (int fx = 2; fx < ((int) get(piece, "width")); fx += 3) {
                boolean first = true;
                // The point and its neighbours, so the touch's scaling to the view and back can't move it across an edge.
                for (int k = 0; k < 5 && first; k++) {
                    // When k is 0 this is the point itself; k from 1 to 4 gives its four diagonal
                    // neighbours, each one pixel off.
                    float ox = fx + (k == 0 ? 0 : k % 2 == 0 ? 1 : -1), oy = fy + (k == 0 ? 0 : k < 3 ? 1 : -1);
                    float px = x(piece) + ox, py = y(piece) + oy;
                    // The piece's polygon is in its own coordinates, so the offset is tested
                    // directly; other pieces get the point shifted into theirs.
                    first = OverlapTester.pointInPolygon((Vector2[]) get(piece, "vector"), ox, oy);
                    // Only pieces earlier in the list can take the touch first. The piece must be
                    // in the list, or the index runs past its end.
                    for (int i = 0; first && pieces.get(i) != piece; i++) {
                        Object other = pieces.get(i);
                        first = !OverlapTester.pointInPolygon((Vector2[]) get(other, "vector"), px - x(other), py - y(other));
                    }
                }
                // The result is in frame-buffer pixels, not offsets.
                if (first) return new float[]{x(piece) + fx, y(piece) + fy};
            }
        }
        return null;
    }

    /** Drags the piece by touch so that, unsnapped, it would land (dx, dy) pixels off (toX, toY). */
    void drag(Object piece, float toX, float toY, float dx, float dy) {
        // grabPoint must find a point here; for a fully covered piece it returns null and this
        // line throws.
        float[] at = grabPoint(piece);
        // This keeps the grab offset: grabbed at x + fx, the piece comes to rest near toX + dx
        // before snapping.
        float endX = at[0] + toX - x(piece) + dx, endY = at[1] + toY - y(piece) + dy;
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // A halfway move comes before the end point, so the game sees the drag in steps.
        touch(MotionEvent.ACTION_MOVE, (at[0] + endX) / 2, (at[1] + endY) / 2);
        touch(MotionEvent.ACTION_MOVE, endX, endY);
        touch(MotionEvent.ACTION_UP, endX, endY);
        frame();
    }

    /** Touches the piece once (down and up), as a hint placement takes it. */
    void tap(Object piece) {
        float[] at = grabPoint(piece);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        frame();
    }

    /**
     * Drags every piece onto its answer cell, a few pixels off so each drop needs the snap. A
     * piece hidden under others waits; if all that are left are hidden, the first piece is
     * tapped, which puts it last in the list without moving it.
     */
    void solve() {
        // Solving is bounded at 50 rounds; when they run out it returns quietly, and callers check
        // the result themselves.
        for (int tries = 0; tries < 50; tries++) {
            Object next = null;
            boolean left = false;
            for (Object piece : pieces()) {
                left |= !atAnswer(piece);
                // Pieces are taken in list order, and one with no free point is skipped this
                // round.
                if (next == null && !atAnswer(piece) && grabPoint(piece) != null) next = piece;
            }
            if (!left) return;
            if (next != null) drag(next, answerX(next), answerY(next), 5, -4);
            else tap(pieces().get(0));
        }
    }

    /** One pass of the render loop, then the posts it made to the UI thread. */
    void frame() {
        // 0.016 s is about one frame at 60 frames per second.
        screen().update(0.016f);
        screen().present(0.016f);
        idle(0);
    }

    /** A touch on the render view at frame-buffer pixel (x, y), scaled as the game's input scales. */
    private void touch(int action, float x, float y) {
        View gameView = binding().gameView;
        android.graphics.Bitmap frame = (android.graphics.Bitmap) ((com.galvira.myframework.imp.AndroidGraphics) field("graphics")).frameBuffer;
        // This is frame-buffer pixels per view pixel; for example, a 400-wide buffer on an
        // 800-wide view gives 0.5, so buffer x 100 becomes view x 200.
        float scaleX = (float) frame.getWidth() / gameView.getWidth();
        float scaleY = (float) frame.getHeight() / gameView.getHeight();
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x / scaleX, y / scaleY, 0);
        ((View) field("renderView")).dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch and must not be used again.
        event.recycle();
    }
}
