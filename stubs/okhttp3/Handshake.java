// Stand-in for the helpers the library code calls as okhttp3.Handshake.Companion: argument checks and
// Room's getColumnIndexOrThrow.
package okhttp3;

import android.database.Cursor;

public final class Handshake {
    public static final class Companion {
        public static void checkArgument(String message, boolean expression) {
            if (!expression) {
                throw new IllegalArgumentException(message);
            }
        }

        public static int checkArgumentNonnegative(int value) {
            if (value < 0) {
                throw new IllegalArgumentException();
            }
            return value;
        }

        public static int getColumnIndexOrThrow(Cursor cursor, String name) {
            return cursor.getColumnIndexOrThrow(name);
        }
    }
}
