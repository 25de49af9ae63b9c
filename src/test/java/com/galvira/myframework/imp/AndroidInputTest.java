/*
 * Checks AndroidInput under Robolectric by sending MotionEvents through a plain View and reading
 * them back with getTouchEvents(): the mapping of actions to types, the scaling of coordinates to
 * the frame buffer, that each call returns only the touches since the previous call, and that
 * event objects are pooled and reused.
 */
package com.galvira.myframework.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import com.galvira.myframework.TouchEvent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The touch input as the screens use it: scaled events, handed over once per call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidInputTest {
    private View view;
    private AndroidInput input;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        // a view half the frame buffer's width and twice its height
        input = new AndroidInput(RuntimeEnvironment.getApplication(), view, 2f, 0.5f);
    }

    private void touch(int action, float x, float y) {
        // obtain() takes down time, event time, action, x, y and meta state; recycle() gives the
        // event back to the platform pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void assertEvent(TouchEvent event, int type, float x, float y) {
        assertEquals(type, event.type);
        // A zero delta demands exact floats; scaling by 2 and 0.5 keeps these small values exact.
        assertEquals(x, event.x, 0f);
        assertEquals(y, event.y, 0f);
    }

    @Test
    public void touchesAreTypedAndScaledToTheFrameBuffer() {
        // x is doubled and y halved, so (10, 100) comes back as (20, 50); the expected types are
        // down 0, up 1 and move 2.
        touch(MotionEvent.ACTION_DOWN, 10, 100);
        touch(MotionEvent.ACTION_MOVE, 15, 110);
        touch(MotionEvent.ACTION_UP, 20, 120);
        touch(MotionEvent.ACTION_CANCEL, 30, 130);
        ArrayList<TouchEvent> events = input.getTouchEvents();
        assertEquals(4, events.size());
        assertEvent(events.get(0), 0, 20, 50);
        assertEvent(events.get(1), 2, 30, 55);
        assertEvent(events.get(2), 1, 40, 60);
        // ACTION_CANCEL comes back as type 1, the same as ACTION_UP, at (60, 65).
        assertEvent(events.get(3), 1, 60, 65);
    }

    @Test
    public void eachCallHandsOverOnlyTheTouchesSinceTheLastCall() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(1, input.getTouchEvents().size());
        // The second call is empty because the first already handed the only touch over.
        assertTrue(input.getTouchEvents().isEmpty());

        // A caller clearing its list (stage change) drops the pending touches only.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        input.getTouchEvents().clear();
        touch(MotionEvent.ACTION_UP, 5, 40);
        ArrayList<TouchEvent> events = input.getTouchEvents();
        assertEquals(1, events.size());
        // The up touch at (5, 40) scales to (10, 20).
        assertEvent(events.get(0), 1, 10, 20);
    }

    @Test
    public void eventsStayIntactUntilTheNextCallThenAreReused() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        TouchEvent first = input.getTouchEvents().get(0);
        touch(MotionEvent.ACTION_UP, 50, 50);
        // A new touch alone leaves an event already handed out untouched: first still reads down
        // at (20, 5).
        assertEvent(first, 0, 20, 5);

        TouchEvent second = input.getTouchEvents().get(0);
        assertNotSame(first, second);
        touch(MotionEvent.ACTION_MOVE, 1, 2);
        // Once the second call frees first, the move touch reuses that object, now reading (2, 1)
        // from (1, 2), so a caller must copy any event it keeps past its next call.
        assertSame(first, input.getTouchEvents().get(0));
        assertEvent(first, 2, 2, 1);
    }
}
