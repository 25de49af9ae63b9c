// Stand-in for Room's androidx.room.util.DBUtil.query: the stand-in WorkDatabase holds no tables, so the
// query finds no rows.
package androidx.room.util;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;

public final class DBUtil {
    /**
     * Has no columns either, so any column lookup on it finds none.
     */
    public static Cursor query(WorkDatabase db, RoomSQLiteQuery query, boolean maybeCopy) {
        return new MatrixCursor(new String[0]);
    }
}
