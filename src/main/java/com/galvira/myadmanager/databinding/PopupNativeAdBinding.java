/*
 * Plain holder of the native ad pop-up's views, filled once through the constructor;
 * NativeAdLoadTask, for one, reaches the native template view through it to hand over a loaded ad.
 */
package com.galvira.myadmanager.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvira.myadmanager.NativeTemplateView;

/**
 * View binding of the native ad pop-up (popup_native_ad).
 */
public final class PopupNativeAdBinding {
    /**
     * Only rootView is final; the child view fields can be reassigned after construction.
     */
    public final LinearLayout rootView;
    public ImageView back;
    public ImageView close;
    public NativeTemplateView nativeAdLargeView;
    public ImageView quit;
    public NestedScrollView scroll;

    public PopupNativeAdBinding(LinearLayout rootView, ImageView back, ImageView close, NativeTemplateView nativeAdLargeView, ImageView quit, NestedScrollView scroll) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.nativeAdLargeView = nativeAdLargeView;
        this.quit = quit;
        this.scroll = scroll;
    }
}
