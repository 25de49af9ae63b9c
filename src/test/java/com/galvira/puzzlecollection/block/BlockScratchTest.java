package com.galvira.puzzlecollection.block;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvira.myframework.math.Vector2;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.internal.http1.Http1ExchangeCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockScratchTest {
    ActivityController<BlockGame> c;
    BlockGame g;

    void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    void frame() { g.screen.update(0.05f); g.screen.present(0.05f); idle(0); }

    void dump(String tag) {
        StringBuilder b = new StringBuilder(tag + " state=" + g.screen.state + " level=" + g.playLevel + " moves=" + g.moveCount + "/" + g.levelMoveCount + " paused=" + g.binding.pausedLayout.getVisibility() + " child=" + g.binding.viewFlipper.getDisplayedChild() + " :");
        for (Object o : (ArrayList) ((Http1ExchangeCodec) g.screen.gameManager).client) {
            Block k = (Block) o;
            b.append(" (").append(k.number).append(",").append(k.row).append(",").append(k.cell).append(k.isMove ? "m" : "").append(")");
        }
        System.out.println(b);
    }

    void touch(int action, float x, float y) {
        android.graphics.Bitmap frame = (android.graphics.Bitmap) g.graphics.mNameValues;
        View v = g.binding.gameLayout;
        float sx = (float) frame.getWidth() / v.getWidth(), sy = (float) frame.getHeight() / v.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x / sx, y / sy, 0);
        g.renderView.dispatchTouchEvent(e);
        e.recycle();
    }

    void swipe(int row, int cell, int dx, int dy) {
        Vector2 v = BlockAssets.table[row][cell];
        float x = v.x + 36, y = v.y + 36;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx * 30, y + dy * 30);
        touch(MotionEvent.ACTION_UP, x + dx * 30, y + dy * 30);
        for (int i = 0; i < 30; i++) frame();
    }

    void rotate(String q) {
        org.robolectric.RuntimeEnvironment.setQualifiers(q);
        c.configurationChange();
        idle(100);
    }

    @Test
    public void edge() {
        c = Robolectric.buildActivity(BlockGame.class).setup();
        idle(0);
        g = c.get();
        for (int i = 0; i < 10; i++) frame();
        rotate("+land");
        System.out.println("land layout " + g.binding.gameLayout.getWidth() + "x" + g.binding.gameLayout.getHeight() + " orient " + BlockAssets.orientation);
        frame();
        dump("land");
        g.levelMoveCount = 10;
        swipe(5, 9, -1, 0); dump("l1");
        swipe(4, 9, -1, 0); dump("l2");
        swipe(3, 9, -1, 0); dump("l3");
        swipe(2, 9, -1, 0); dump("l4");
        rotate("+port");
        System.out.println("port orient " + BlockAssets.orientation);
        for (int i = 0; i < 10; i++) frame();
        dump("port");
        swipe(5, 13, 1, 0); dump("port swipe");
        c.pause().stop().destroy();
    }

    @Test
    public void midMove() {
        c = Robolectric.buildActivity(BlockGame.class).setup();
        idle(0);
        g = c.get();
        for (int i = 0; i < 10; i++) frame();
        Vector2 v = BlockAssets.table[3][13];
        touch(MotionEvent.ACTION_DOWN, v.x + 36, v.y + 36);
        touch(MotionEvent.ACTION_UP, v.x + 66, v.y + 36);
        frame();
        dump("mid");
        rotate("+land");
        dump("land");
        for (int i = 0; i < 40; i++) frame();
        dump("land later");
        Block k = (Block) ((ArrayList) ((Http1ExchangeCodec) g.screen.gameManager).client).get(0);
        System.out.println("k at " + k.vector.x + "," + k.vector.y + " moveRow " + k.moveRow + "," + k.moveCell);
        c.pause().stop().destroy();
    }

    @Test
    public void explore() {
        c = Robolectric.buildActivity(BlockGame.class).setup();
        idle(0);
        g = c.get();
        System.out.println("layout " + g.binding.gameLayout.getWidth() + "x" + g.binding.gameLayout.getHeight() + " renderView parent " + (g.renderView.getParent() != null) + " orient " + BlockAssets.orientation + " hand " + ((Http1ExchangeCodec) g.screen.gameManager).headersReader);
        for (int i = 0; i < 10; i++) frame();
        dump("start");
        swipe(3, 13, 1, 0);
        dump("after swipe");
        idle(100);
        dump("after idle");
        g.binding.success.mMetadataRepo.getClass();
        ((View) g.binding.success.mMetadataRepo).performClick();
        for (int i = 0; i < 10; i++) frame();
        dump("level2");
        c.pause().stop().destroy();
    }
}
