package androidx.room.util;

/**
 * A shared one-line helper, called from several places.
 */
public final class CursorUtil$$ExternalSyntheticOutline0 {

    private CursorUtil$$ExternalSyntheticOutline0() {
    }

    // A message followed by a number, e.g. "Overread allowed size end=" and 12.
    public static String m(int value, String message) {
        // No separator is added, so the message must end with its own.
        return message + value;
    }
}
