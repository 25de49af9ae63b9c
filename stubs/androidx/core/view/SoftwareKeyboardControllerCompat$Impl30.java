// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30, named as its caller names it.
package androidx.core.view;

import android.view.View;

public class SoftwareKeyboardControllerCompat$Impl30 {
    public View mView;

    public SoftwareKeyboardControllerCompat$Impl30(View view) {
        mView = view;
    }
}
