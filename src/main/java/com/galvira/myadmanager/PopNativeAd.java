/*
 * A borderless, transparent dialog that shows one native ad in a scrolling layout with close, back
 * and quit controls. init inflates the layout, builds the binding and wires the controls; when the
 * dialog is already open it also restores the current showState. onConfigurationChanged calls init
 * again and then refills the ad. showAd, quitAd and backAndQuitAd switch between the plain, quit
 * and back-and-quit states by toggling the two buttons, and they open the dialog only when the ad
 * view already holds an ad. loadAd posts a load task to the main thread.
 */
package com.galvira.myadmanager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galvira.myadmanager.databinding.PopupNativeAdBinding;

import androidx.viewbinding.ViewBindings;

public final class PopNativeAd extends Dialog {
    public final AppCompatActivity activity;
    public AdLoader adLoader;
    public PopupNativeAdBinding binding;
    public PopNativeAdListener onBackListener;
    public PopNativeAdListener onQuitListener;
    public final String nativeId;

    public PopNativeAd(AppCompatActivity activity, String nativeId) {
        super(activity);

        this.activity = activity;
        this.nativeId = nativeId;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    /**
     * Values for showState; init reads the stored value back after re-inflation so the new views
     * show the same buttons.
     */
    static final int STATE_NATIVE = 1;
    static final int STATE_QUIT = 2;
    static final int STATE_BACK = 3;
    static final int STATE_BACK_QUIT = 4;

    /**
     * Field initializers and the handler block run after super(activity) but before the
     * constructor body, so both are set by the time the constructor calls init().
     */
    public int showState = STATE_NATIVE;

    public final Handler handler;

    {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Scrolls to the top and shows both back and quit buttons. Returns true if the dialog was
     * already open, or if it was closed and the ad view holds an ad so it could be opened;
     * otherwise false, with showState still changed.
     */
    public final boolean backAndQuitAd() {
        if (binding != null) {
            showState = STATE_BACK_QUIT;
            if (isShowing()) {
                binding.scroll.scrollTo(0, 0);
                binding.back.setVisibility(View.VISIBLE);
                binding.quit.setVisibility(View.VISIBLE);
                return true;
            } else {
                binding.scroll.scrollTo(0, 0);
                binding.back.setVisibility(View.VISIBLE);
                binding.quit.setVisibility(View.VISIBLE);
                NativeAd nativeAd = binding.nativeAdLargeView.getNativeAd();
                if (nativeAd != null) {
                    show();
                    return true;
                }
            }
        }
        return false;
    }

    public final void init() {
        View rootView = getLayoutInflater().inflate(R.layout.popup_native_ad, null, false);
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            id = R.id.bottom_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout) != null) {
                id = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
                if (close != null) {
                    id = R.id.native_ad_large_view;
                    NativeTemplateView nativeAdLargeView = (NativeTemplateView) ViewBindings.findChildViewById(rootView, R.id.native_ad_large_view);
                    if (nativeAdLargeView != null) {
                        id = R.id.quit;
                        ImageView quit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quit);
                        if (quit != null) {
                            id = R.id.scroll;
                            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll);
                            if (scroll != null) {
                                LinearLayout linearRoot = (LinearLayout) rootView;
                                // Replaces any earlier binding, so after re-inflation every field
                                // points at the new views.
                                binding = new PopupNativeAdBinding(linearRoot, back, close, nativeAdLargeView, quit, scroll);
                                setContentView(linearRoot);
                                // False during construction, so the state restore runs only when
                                // an open dialog is re-inflated, as from onConfigurationChanged.
                                if (isShowing()) {
                                    // Each case reapplies one state to the new views: case 1 calls
                                    // quitAd, case 3 backAndQuitAd and any other value showAd.
                                    // Case 2 sets STATE_BACK and reveals only the back button.
                                    switch (UnboxedEnum.ordinal(showState)) {
                                        case 1:
                                            quitAd();
                                            break;
                                        case 2:
                                            if (binding != null) {
                                                showState = STATE_BACK;
                                                if (isShowing()) {
                                                    binding.scroll.scrollTo(0, 0);
                                                    binding.back.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.scroll.scrollTo(0, 0);
                                                    binding.back.setVisibility(View.VISIBLE);
                                                    NativeAd nativeAd = binding.nativeAdLargeView.getNativeAd();
                                                    if (nativeAd != null) {
                                                        show();
                                                    }
                                                }
                                            }
                                            break;
                                        case 3:
                                            backAndQuitAd();
                                            break;
                                        default:
                                            showAd();
                                            break;
                                    }
                                }

                                // Rebound on every init because the previous close view was
                                // discarded.
                                binding.close.setOnClickListener(new PopNativeAdCloseListener(this, 5));

                                // Listeners stored by setQuitListner and setBackListner are
                                // reattached to the new buttons; both are null on the first call
                                // from the constructor.
                                if (onQuitListener != null) setQuitListner(onQuitListener);
                                if (onBackListener != null) setBackListner(onBackListener);

                                // The back key no longer cancels the dialog, so key handling is
                                // left to PopNativeAdKeyListener.
                                this.setCancelable(false);
                                setOnKeyListener(new PopNativeAdKeyListener(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Names the first required child the layout is missing; id always holds the ID last looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Does nothing without a unit ID; otherwise the load runs later on the main looper, not inside
     * this call.
     */
    public final void loadAd() {
        if (nativeId == null) return;

        NativeAdLoadTask loadTask = new NativeAdLoadTask(this);

        handler.post(loadTask);
    }

    /**
     * Re-inflates the layout, restoring the state if the dialog is open. It then refills the new
     * ad view from the cached AdManager.mNativeAd, or starts a fresh load when nothing is cached.
     */
    public final void onConfigurationChanged() {
        init();
        if (nativeId != null) {
            NativeAd mNativeAd = AdManager.mNativeAd;
            if (mNativeAd != null) {
                binding.nativeAdLargeView.setNativeAd(mNativeAd);
            } else {
                loadAd();
            }
        }
    }

    /**
     * Like backAndQuitAd, but reveals only the quit button; the back button keeps whatever
     * visibility it had.
     */
    public final boolean quitAd() {
        if (binding != null) {
            showState = STATE_QUIT;
            if (isShowing()) {
                binding.scroll.scrollTo(0, 0);
                binding.quit.setVisibility(View.VISIBLE);
                return true;
            } else {
                binding.scroll.scrollTo(0, 0);
                binding.quit.setVisibility(View.VISIBLE);
                NativeAd nativeAd = binding.nativeAdLargeView.getNativeAd();
                if (nativeAd != null) {
                    show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Relies on the binding that the constructor's init call builds or else throws; the stored
     * listener is reattached whenever init runs again.
     */
    public final void setBackListner(PopNativeAdListener onClickListener) {
        this.onBackListener = onClickListener;
        binding.back.setOnClickListener(new PopNativeAdButtonListener(this, onClickListener, 1));
    }

    public final void setQuitListner(PopNativeAdListener onClickListener) {
        this.onQuitListener = onClickListener;
        binding.quit.setOnClickListener(new PopNativeAdButtonListener(this, onClickListener, 0));
    }

    /**
     * Returns to the plain state with both buttons hidden; like the other two methods, it opens a
     * closed dialog only when the ad view already holds an ad.
     */
    public final void showAd() {
        if (binding != null) {
            showState = STATE_NATIVE;
            if (isShowing()) {
                binding.scroll.scrollTo(0, 0);
                binding.back.setVisibility(View.GONE);
                binding.quit.setVisibility(View.GONE);
            } else {
                binding.scroll.scrollTo(0, 0);
                binding.back.setVisibility(View.GONE);
                binding.quit.setVisibility(View.GONE);
                NativeAd nativeAd = binding.nativeAdLargeView.getNativeAd();
                if (nativeAd != null) {
                    show();
                }
            }
        }
    }
}
