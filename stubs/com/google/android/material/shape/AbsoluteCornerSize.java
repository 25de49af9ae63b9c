// Stand-in for com.google.android.material.shape.AbsoluteCornerSize (Material Components): a
// corner size of a fixed number of pixels.
package com.google.android.material.shape;

public final class AbsoluteCornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
