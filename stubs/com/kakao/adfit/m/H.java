// Stand-in for the Kakao AdFit SDK's viewability base com.kakao.adfit.m.H (its nested calculator base a).
package com.kakao.adfit.m;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class H {
    public abstract static class a {
        public abstract void a(View obstruction, Rect obstructionRect);

        public abstract int a();

        // The view's foreground drawable.
        public static Drawable b(View view) {
            return view.getForeground();
        }
    }
}
