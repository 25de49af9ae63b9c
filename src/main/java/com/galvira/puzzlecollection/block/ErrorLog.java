package com.galvira.puzzlecollection.block;

import android.util.Log;

/**
 * Logs a caught exception as the prefix (naming the failed step) plus the exception's message.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void log(Exception e, StringBuilder prefix, String tag) {
        // Appends to the caller's builder, so reusing one builder repeats earlier text. A null
        // message appends "null".
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }
}
