// Stand-in for com.google.android.material.R (Material Components' resource ids), holding only
// the styleable SharedCallbacks reads. Material's own attributes do not exist here, so the array
// holds just the framework inset attributes that open the real MaterialCalendarItem (indices 0-3).
package com.google.android.material;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] MaterialCalendarItem = {
                android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom
        };
    }
}
