package androidx.room.util;

/**
 * Shared one-line helpers, each called from several places.
 */
public final class CursorUtil$$ExternalSyntheticOutline0 {

    private CursorUtil$$ExternalSyntheticOutline0() {
    }

    // (a - b) * c + d, one term of a rotation about a pivot in the xor Diagram.
    public static float m(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    // A message followed by a number, e.g. "Overread allowed size end=" and 12.
    public static String m(int value, String message) {
        return message + value;
    }
}
