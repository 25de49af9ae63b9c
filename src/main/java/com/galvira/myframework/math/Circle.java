/*
 * Centre and radius of a circle, as OverlapTester's circle tests read them.
 */
package com.galvira.myframework.math;

public class Circle {
    public final Vector2 center;
    public float radius;

    public Circle(float x, float y, float radius) {
        this.center = new Vector2(x, y);
        this.radius = radius;
    }
}
