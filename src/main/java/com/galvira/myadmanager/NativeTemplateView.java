/*
 * FrameLayout that, while being constructed, inflates the layout named by its TemplateView
 * resource attribute into itself, and keeps whatever NativeAd is handed to setNativeAd so it can
 * be read back later.
 */
package com.galvira.myadmanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad in the layout its templateType attribute names; it holds the ad it shows.
 */
public final class NativeTemplateView extends FrameLayout {
    public NativeAd nativeAd;

    public NativeTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.TemplateView);
        int templateType = a.getResourceId(0, 0);
        a.recycle();
        // A missing attribute reads as resource id 0, and then nothing is inflated and the view
        // stays empty.
        if (templateType != 0) {
            LayoutInflater.from(context).inflate(templateType, this, true);
        }
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
