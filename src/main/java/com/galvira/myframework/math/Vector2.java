package com.galvira.myframework.math;

public class Vector2 {
    public float x, y;

    /**
     * Starts at (0, 0).
     */
    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the values, not the reference, and returns this so calls can chain.
     */
    public Vector2 set(Vector2 other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    /**
     * The main direction from this point to (x, y): 0 up, 1 right, 2 down, 3 left, the codes
     * FlyBubble.direction uses. Screen y grows downwards. A diagonal exactly between two directions
     * counts as vertical.
     */
    public int direction(float x, float y) {
        float dx = x - this.x;
        float dy = y - this.y;
        // Example: from (0,0) to (3,-3) gives 0 (up), because a tie goes vertical. The same point
        // also gives 0.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? 1 : 3;
        }
        return dy > 0 ? 2 : 0;
    }
}
