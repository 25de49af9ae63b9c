package com.google.gson.stream;

import android.util.Log;

/**
 * Logs a caught exception as the prefix (naming the failed step) plus the exception's message.
 */
public final class JsonToken$EnumUnboxingLocalUtility {

    private JsonToken$EnumUnboxingLocalUtility() {
    }

    public static void m(Exception e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }
}
