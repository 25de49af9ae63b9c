package com.galvira.myframework;

/**
 * One touch, in frame-buffer pixels. Instances come from a Pool and are reused once the screen has
 * read them.
 */
public class TouchEvent {
    // 0: down, 1: up, 2: dragged
    public int type;
    /**
     * These are already multiplied by the input's scale, so no view-size conversion is left to do.
     */
    public float x, y;
}
