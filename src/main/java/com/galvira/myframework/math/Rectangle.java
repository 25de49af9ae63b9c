package com.galvira.myframework.math;

/**
 * Screen-style rectangle: y grows downwards, right = left + width and bottom = top + height.
 */
public class Rectangle {
    public float left, top, right, bottom, width, height;

    /**
     * right and bottom are computed once here; changing left, top, width or height later does not
     * update them.
     */
    public Rectangle(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.right = left + width;
        this.bottom = top + height;
    }
}
