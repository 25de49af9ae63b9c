package com.galvira.myframework.imp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galvira.myframework.TouchEvent;
import com.galvira.myframework.Pool;
import com.galvira.puzzlecollection.xor.SharedCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Touch input of a game: collects the render view's touches on the UI thread, in frame-buffer
 * pixels, and hands them to the screen's update() on the render thread.
 */
public class AndroidInput implements View.OnTouchListener {
    private final Pool<Object> touchEventPool;
    // Touches received since the last getTouchEvents() call.
    private final ArrayList<TouchEvent> touchEventsBuffer = new ArrayList<>();
    // Touches handed over by the last call; they go back to the pool on the next one.
    private final ArrayList<TouchEvent> touchEvents = new ArrayList<>();
    private final float scaleX;
    private final float scaleY;

    /**
     * scaleX and scaleY turn view pixels into frame-buffer pixels (frame-buffer size / view
     * size). The context is not needed for touches.
     */
    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        // Every touch takes its TouchEvent from this pool, and getTouchEvents gives it back.
        this.touchEventPool = new Pool<>(new SharedCallbacks(0), 100);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // This replaces any touch listener the view already had.
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both methods lock this because onTouch runs on the UI thread and getTouchEvents on the
        // render thread, and the two buffers are plain ArrayLists.
        synchronized (this) {
            int type;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    type = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    type = 2;
                    break;
                // A cancelled gesture ends like a lift, so nothing stays held.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    type = 1;
                    break;
                // The games follow one finger; other fingers and hovering are ignored.
                default:
                    return true;
            }
            TouchEvent touchEvent = (TouchEvent) touchEventPool.newObject();
            touchEvent.type = type;
            // For example, a 480 px wide frame buffer shown in a 1080 px wide view gives scaleX =
            // 480 / 1080, so a touch at x = 540 becomes 240.
            touchEvent.x = event.getX() * scaleX;
            touchEvent.y = event.getY() * scaleY;
            touchEventsBuffer.add(touchEvent);
            return true;
        }
    }

    /**
     * Returns the touches since the last call, oldest first. The list is the caller's own: it may
     * clear it to drop them. The events stay valid until the next call, which returns them to
     * the pool.
     */
    public ArrayList<TouchEvent> getTouchEvents() {
        synchronized (this) {
            // The previous batch is freed only here, so the caller can go on reading it until it
            // asks again.
            for (int i = 0, len = touchEvents.size(); i < len; i++) {
                touchEventPool.free(touchEvents.get(i));
            }
            touchEvents.clear();
            touchEvents.addAll(touchEventsBuffer);
            touchEventsBuffer.clear();
            // A copy is handed out, so the caller clearing it leaves touchEvents intact, and those
            // events can still be freed on the next call.
            return new ArrayList<>(touchEvents);
        }
    }

    /**
     * The render view never takes key focus, so keys (back included) go to the activity and
     * there are none to hand over.
     */
    public List<KeyEvent> getKeyEvents() {
        return Collections.emptyList();
    }
}
