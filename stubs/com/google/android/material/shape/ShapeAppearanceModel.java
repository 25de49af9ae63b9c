// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components): a
// shape built from a shape-appearance style, its overlay and a default corner size, none of which
// this runtime draws.
package com.google.android.material.shape;

import android.content.Context;

public class ShapeAppearanceModel {
    private ShapeAppearanceModel() {
    }

    public static Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId,
                                  AbsoluteCornerSize defaultCornerSize) {
        return new Builder();
    }

    public static final class Builder {
        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel();
        }
    }
}
