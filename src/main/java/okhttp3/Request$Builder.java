package okhttp3;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvira.myadmanager.NativeTemplateView;

/**
 * View binding of the native ad pop-up (popup_native_ad): url = back button, method = close
 * button, headers = native ad view, body = quit button, tags = scroll view.
 */
public final class Request$Builder {
    public final LinearLayout rootView;
    public Object url;
    public Object method;
    public Object headers;
    public Object body;
    public Object tags;

    public Request$Builder(LinearLayout rootView, ImageView back, ImageView close, NativeTemplateView nativeAdLargeView, ImageView quit, NestedScrollView scroll) {
        this.rootView = rootView;
        this.url = back;
        this.method = close;
        this.headers = nativeAdLargeView;
        this.body = quit;
        this.tags = scroll;
    }
}
