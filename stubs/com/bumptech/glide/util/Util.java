// Stand-in for Glide's com.bumptech.glide.util.Util: the hex digit table its caller reads.
package com.bumptech.glide.util;

public final class Util {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
}
