// Stand-in for okhttp3.Protocol (OkHttp): the protocols by their ALPN names, plus the colour-list reader the
// library code calls as Protocol.Companion.
package okhttp3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * The real Protocol has more values and get(String).
 */
public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    private final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol;
    }

    public static final class Companion {
        public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
            return attributes.getColorStateList(index);
        }
    }
}
