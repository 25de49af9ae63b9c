package com.galvira.puzzlecollection.xor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvira.puzzlecollection.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.galvira.myframework.math.OverlapTester;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays XOR Tangram as a player would: starts the game, touches its board, waits on its looper. */
abstract class XorPlay {
    private final List<ActivityController<XorGame>> games = new ArrayList<>();
    ActivityController<XorGame> controller;

    @After
    public void closeGames() {
        for (ActivityController<XorGame> c : games) {
            // A test may destroy its own game before starting another, and destroying it twice
            // would fail.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The flag is static, so a test that sets it would otherwise carry it into the next test.
        MainActivity.isPremiumSubscribe = false;
    }

    /** The game started with the intent its game-list row sends, after its first layout and ad loads. */
    XorGame start(Intent intent) {
        controller = Robolectric.buildActivity(XorGame.class, intent).setup();
        games.add(controller);
        // A second of main-looper time runs the work the first layout and the ad loads post.
        idle(1000);
        return controller.get();
    }

    XorGame start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), XorGame.class));
    }

    /** A returning player: stages before this one cleared, up to this one open. */
    static void playedUpTo(int stage) {
        XorDB db = new XorDB(RuntimeEnvironment.getApplication(), "tangramXOR");
        db.writable = db.getWritableDatabase();
        // Stages 1 to stage - 1 are cleared; playedUpTo(1) clears none.
        for (int n = 1; n < stage; n++) db.setClear(new String[]{Integer.toString(n)});
        // Stages up to and including this one are opened: playedUpTo(5) clears 1 to 4 and opens 1
        // to 5.
        db.writable.execSQL("UPDATE STAGE SET ISOPEN = 1 WHERE NUM <= ?", new Object[]{stage});
        db.close();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static XorGameManager manager(XorGame g) {
        return (XorGameManager) g.screen.manager;
    }

    static Bitmap frameBuffer(XorGame g) {
        return (Bitmap) g.graphics.frameBuffer;
    }

    /** One pass of the render loop. */
    static void frame(XorGame g) {
        g.screen.update(1 / 60f);
        g.screen.present(1 / 60f);
    }

    /** A touch on the render view at a frame-buffer point. */
    static void touch(XorGame g, int action, float x, float y) {
        // The view scales the frame buffer, so frame-buffer points are scaled to view pixels: x 10
        // on a 240-wide buffer shown 720 wide lands at 30.
        MotionEvent e = MotionEvent.obtain(0, 0, action,
                x * g.renderView.getWidth() / frameBuffer(g).getWidth(),
                y * g.renderView.getHeight() / frameBuffer(g).getHeight(), 0);
        g.renderView.dispatchTouchEvent(e);
        // The obtained event goes back to its pool once dispatched.
        e.recycle();
    }

    /** A point on the piece that no piece before it in the hit order covers, clear of every edge. */
    static PointF on(XorGame g, Diagram d) {
        // Candidate points lie on a grid every 4 units, starting 2 in from the piece's corner.
        for (int y = 2; y < d.height; y += 4) {
            for (int x = 2; x < d.width; x += 4) {
                boolean clear = true;
                // The touch's scaling to the view and back must not move it across an edge.
                for (int k = 0; k < 5 && clear; k++) {
                    // k = 0 to 4 checks the point and its four diagonal neighbours one unit away:
                    // (0,0), (-1,1), (1,1), (-1,-1), (1,-1).
                    float px = x + (k == 0 ? 0 : k % 2 == 0 ? 1 : -1), py = y + (k == 0 ? 0 : k < 3 ? 1 : -1);
                    clear = OverlapTester.pointInPolygon(d.vector, px, py);
                    for (Diagram o : manager(g).diagrams) {
                        // Only the pieces before this one in the list can take the touch first.
                        if (o == d) break;
                        // The point is moved into o's own coordinates before testing o's outline.
                        clear &= !OverlapTester.pointInPolygon(o.vector, d.x + px - o.x, d.y + py - o.y);
                    }
                }
                if (clear) return new PointF(d.x + x, d.y + y);
            }
        }
        throw new AssertionError("piece " + d.rewardCheckNumber + " is covered");
    }

    /** Drags the piece so its corner lands near (toX, toY), then renders a frame. */
    static void drag(XorGame g, Diagram d, float toX, float toY) {
        PointF p = on(g, d);
        // The touch moves by the same offset as the corner, so the corner ends at the target.
        float dx = toX - d.x, dy = toY - d.y;
        touch(g, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(g, MotionEvent.ACTION_MOVE, p.x + dx / 2, p.y + dy / 2);
        touch(g, MotionEvent.ACTION_MOVE, p.x + dx, p.y + dy);
        touch(g, MotionEvent.ACTION_UP, p.x + dx, p.y + dy);
        frame(g);
    }

    static void tap(XorGame g, Diagram d) {
        PointF p = on(g, d);
        touch(g, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(g, MotionEvent.ACTION_UP, p.x, p.y);
        frame(g);
    }

    /** Drags every piece of the stage onto its answer cell. */
    static void solve(XorGame g) {
        // The loop runs over a copy, so each piece is dragged once even if the list changes during
        // the drags.
        for (Diagram d : new ArrayList<>(manager(g).diagrams)) drag(g, d, d.hc * 10, d.vc * 10);
    }

    static boolean atAnswer(Diagram d) {
        // Answer cells are 10 frame-buffer units apart: hc 3, vc 2 is (30, 20).
        return d.x == d.hc * 10 && d.y == d.vc * 10;
    }

    static Diagram piece(XorGame g, int index) {
        for (Diagram d : manager(g).diagrams) if (d.rewardCheckNumber == index) return d;
        throw new AssertionError("no piece " + index);
    }

    /** The views under v with this id, in layout order. */
    static List<View> all(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }
}
