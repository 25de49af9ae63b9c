package com.galvira.myadmanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

/**
 * Banner container placed in the layouts. Its unit ids and size come from the MyAdView attributes;
 * the AdMob banner loads first and the AdFit banner takes its place when AdMob fails.
 */
public final class MyBannerAd extends FrameLayout {
    public AdView admobAdView;
    public BannerAdView adfitAdView;
    public String admobUnitId;
    public String adfitUnitId;
    public AdSize adSize;
    public boolean fallbackToAdfit;
    public boolean useAdfit;

    public MyBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 4 follow the attribute order in R$styleable.MyAdView, so reordering the
        // attributes changes what each read gets.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.MyAdView);
        // size 1 is adaptive. Any other value, or none given, uses the fixed BANNER size.
        int size = a.getInt(0, 0);
        adfitUnitId = a.getString(1);
        admobUnitId = a.getString(2);
        // Without these attributes, fallbackToAdfit is on and useAdfit is off.
        fallbackToAdfit = a.getBoolean(3, true);
        useAdfit = a.getBoolean(4, false);
        a.recycle();

        if (size == 1) {
            // Adaptive: the full screen width in dp.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, 1080 px at density 2.625 gives a width of 411 dp.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
        } else {
            adSize = AdSize.BANNER;
        }
    }

    /**
     * Loads the AdMob banner, or the AdFit one when fallback is true (AdMob failed) or the view is
     * set to AdFit. A banner already shown is kept.
     */
    public final void admobLoadAd(boolean fallback) {
        if (fallback || useAdfit) {
            if (admobAdView != null) {
                removeView(admobAdView);
                admobAdView.destroy();
                admobAdView = null;
            }
            // With no unit id for a network, nothing is posted for it.
            if (adfitAdView == null && adfitUnitId != null) {
                post(new BannerLoadTask(this, 0));
            }
        } else if (admobAdView == null && admobUnitId != null) {
            post(new BannerLoadTask(this, 1));
        }
    }

    final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }
}
