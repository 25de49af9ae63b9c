package androidx.appcompat.widget;

import android.view.View;

import com.galvira.myadmanager.PopNativeAd;

/**
 * Click listener of the native ad pop-up; classId 5 is its close button, which only closes it.
 */
public final class Toolbar$4 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object this$0;

    public Toolbar$4(PopNativeAd popNativeAd, int i) {
        this.$r8$classId = i;
        this.this$0 = popNativeAd;
    }

    @Override
    public final void onClick(View view) {
        switch ($r8$classId) {
            default:
                ((PopNativeAd) this$0).dismiss();
                break;
        }
    }
}
