/*
 * Builds one of several per-game SQLite databases the first time a file is opened, then reads and
 * writes stage or level progress and sound and vibration settings in it. onCreate picks a schema
 * by the database name, seeds progress rows, and hands a list of asset files to insertData, which
 * runs their SQL inside one transaction. The query and update methods use the public readable and
 * writable handles, which this class never assigns, so a caller must set them before calling any
 * of those methods. getStage picks its Stage class by classId while the tables are picked by name,
 * so a caller has to pair the two. Query failures are caught and logged or turned into a null, -1
 * or false result instead of being thrown.
 */
package com.galvira.puzzlecollection.xor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvira.puzzlecollection.block.Level;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper only calls onCreate when the database file does not exist yet, so the seeding
 * below runs once per install.
 */
public final class XorDB extends SQLiteOpenHelper {
    /**
     * Doubles as the database file name and as the key onCreate switches on; a name that matches
     * no case gives a database with no tables.
     */
    public final String name;

    // Selects which game's tables this helper serves
    public final int classId;

    /**
     * Used by insertData to reach the application's assets.
     */
    public final Context context;

    /**
     * Not assigned in this class; every read method dereferences it, so a null here ends in the
     * catch blocks.
     */
    public SQLiteDatabase readable;

    /**
     * Not assigned in this class; every update method writes through it.
     */
    public SQLiteDatabase writable;

    public XorDB(Context context, int classId, final String name) {
        // The version is fixed at 1 with no cursor factory, so onUpgrade is never reached and a
        // schema change in onCreate only reaches newly created files.
        super(context, name, null, 1);
        this.classId = classId;
        this.name = name;
        this.context = context;
    }

    /**
     * The xor game's database (classId 0).
     */
    public XorDB(Context context, final String name) {
        this(context, 0, name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The string match is exact and case-sensitive, so "Tangram", "TangramB" and "TangramB1"
        // are three separate databases with the same table layout.
        switch (name) {
            case "Tangram":
                // The same DIAGRAMS, STAGE and PATH layout is repeated in each of the three
                // Tangram cases; STAGE has four columns here, which getStage cases 4, 5 and
                // default read by index.
                db.execSQL("CREATE TABLE IF NOT EXISTS DIAGRAMS (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tVC INTEGER DEFAULT 12," +
                        "\tHC INTEGER DEFAULT 10," +
                        "\tNUMBER INTEGER DEFAULT 0," +
                        "\tWS INTEGER DEFAULT 3," +
                        "\tHS INTEGER DEFAULT 3," +
                        "\tDIRECTION INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS STAGE (" +
                        "\tNUM INTEGER NOT NULL," +
                        "\tISCLEAR INTEGER DEFAULT 0," +
                        "\tISOPEN INTEGER DEFAULT 0," +
                        "\tSTAR INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS PATH (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tX INTEGER DEFAULT 0," +
                        "\tY INTEGER DEFAULT 0," +
                        "\tORDERBY INTEGER DEFAULT 0" +
                        ");");

                // Seeds 90 rows with only stage 1 open: i = 1 gives (1,0,1,0) and i = 2 gives
                // (2,0,0,0), columns NUM, ISCLEAR, ISOPEN, STAR.
                for (int i = 1; i <= 90; ++i) {
                    db.execSQL("INSERT INTO STAGE VALUES (" + i + ",0," + ((i == 1) ? 1 : 0) + ",0);");
                }

                // Tables must exist before the asset statements run; files execute in the order
                // listed.
                insertData(db, new String[]{"tangram_diagrams.sql", "tangram_path.sql"});
                break;
            case "TangramB":
                db.execSQL("CREATE TABLE IF NOT EXISTS DIAGRAMS (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tVC INTEGER DEFAULT 12," +
                        "\tHC INTEGER DEFAULT 10," +
                        "\tNUMBER INTEGER DEFAULT 0," +
                        "\tWS INTEGER DEFAULT 3," +
                        "\tHS INTEGER DEFAULT 3," +
                        "\tDIRECTION INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS STAGE (" +
                        "\tNUM INTEGER NOT NULL," +
                        "\tISCLEAR INTEGER DEFAULT 0," +
                        "\tISOPEN INTEGER DEFAULT 0," +
                        "\tSTAR INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS PATH (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tX INTEGER DEFAULT 0," +
                        "\tY INTEGER DEFAULT 0," +
                        "\tORDERBY INTEGER DEFAULT 0" +
                        ");");

                for (int i = 1; i <= 90; ++i) {
                    db.execSQL("INSERT INTO STAGE VALUES (" + i + ",0," + ((i == 1) ? 1 : 0) + ",0);");
                }

                insertData(db, new String[]{"tangramB_diagrams.sql", "tangramB_path.sql"});
                break;
            case "TangramB1":
                db.execSQL("CREATE TABLE IF NOT EXISTS DIAGRAMS (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tVC INTEGER DEFAULT 12," +
                        "\tHC INTEGER DEFAULT 10," +
                        "\tNUMBER INTEGER DEFAULT 0," +
                        "\tWS INTEGER DEFAULT 3," +
                        "\tHS INTEGER DEFAULT 3," +
                        "\tDIRECTION INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS STAGE (" +
                        "\tNUM INTEGER NOT NULL," +
                        "\tISCLEAR INTEGER DEFAULT 0," +
                        "\tISOPEN INTEGER DEFAULT 0," +
                        "\tSTAR INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS PATH (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tX INTEGER DEFAULT 0," +
                        "\tY INTEGER DEFAULT 0," +
                        "\tORDERBY INTEGER DEFAULT 0" +
                        ");");

                for (int i = 1; i <= 90; ++i) {
                    db.execSQL("INSERT INTO STAGE VALUES (" + i + ",0," + ((i == 1) ? 1 : 0) + ",0);");
                }

                insertData(db, new String[]{"tangramB1_diagrams.sql", "tangramB1_path.sql"});
                break;
            // This STAGE table has a fifth THUMBNAIL column, the only layout that getStage case 0
            // can read with getBlob(4).
            case "tangramXOR":
                db.execSQL("CREATE TABLE IF NOT EXISTS DIAGRAMS (" +
                        "\tSTAGENUM INTEGER DEFAULT 1," +
                        "\tVC INTEGER DEFAULT 12," +
                        "\tHC INTEGER DEFAULT 10," +
                        "\tNUMBER INTEGER DEFAULT 0," +
                        "\tWS INTEGER DEFAULT 3," +
                        "\tHS INTEGER DEFAULT 3," +
                        "\tDIRECTION INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS STAGE (" +
                        "\tNUM INTEGER NOT NULL," +
                        "\tISCLEAR INTEGER DEFAULT 0," +
                        "\tISOPEN INTEGER DEFAULT 0," +
                        "\tSTAR INTEGER DEFAULT 0," +
                        "\tTHUMBNAIL BLOB" +
                        ");");

                // Columns are named, so STAR takes its default 0 and THUMBNAIL stays null; 80 rows
                // with only stage 1 open.
                for (int i = 1; i <= 80; ++i) {
                    db.execSQL("INSERT INTO STAGE (NUM, ISCLEAR, ISOPEN) VALUES (" + i + ",0," + ((i == 1) ? 1 : 0) + ");");
                }

                // Only one asset file here, as this database has no PATH table.
                insertData(db, new String[]{"tangramXOR_diagrams.sql"});
                break;
            // This LEVELS table has LEVLE, OPEN and SUCCESS columns, not the NUMBER-based layout
            // that getLevels and setLevelClear query.
            case "com":
                db.execSQL("CREATE TABLE IF NOT EXISTS LEVELS (" +
                        "\tLEVLE INTEGER DEFAULT 1," +
                        "\tOPEN INTEGER DEFAULT 1," +
                        "\tSUCCESS INTEGER DEFAULT 1" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS BLOCKS (" +
                        "\tLEVLE INTEGER DEFAULT 1," +
                        "\tX INTEGER DEFAULT 1," +
                        "\tY INTEGER DEFAULT 1" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS ANSWER (" +
                        "\tLEVLE INTEGER DEFAULT 1," +
                        "\tX INTEGER DEFAULT 1," +
                        "\tY INTEGER DEFAULT 1" +
                        ");");

                for (int i = 1; i <= 50; ++i) {
                    // Values are LEVLE, OPEN and SUCCESS, so level 1 gets (1,1,0) and level 2 gets
                    // (2,0,0).
                    db.execSQL("INSERT INTO LEVELS VALUES (" + i + "," + ((i == 1) ? 1 : 0) + ",0);");
                }

                insertData(db, new String[]{"com_data.sql", "com_answer.sql"});
                break;
            // No seeding loop here: LEVELS rows come only from block_levels.sql, so getLevels
            // returns whatever that file inserts.
            case "block":
                db.execSQL("CREATE TABLE IF NOT EXISTS SETTING (" +
                        "\tIS_SOUND INTEGER DEFAULT 1," +
                        "\tIS_VIBE INTEGER DEFAULT 1" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS BLOCKS (" +
                        "\tNUMBER INTEGER NOT NULL," +
                        "\tROWS INTEGER NOT NULL," +
                        "\tCELL INTEGER NOT NULL," +
                        "\tLEVEL_NUMBER INTEGER NOT NULL" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS LEVELS (" +
                        "\tNUMBER INTEGER NOT NULL," +
                        "\tIS_CLEAR INTEGER DEFAULT 0," +
                        "\tIS_OPEN INTEGER DEFAULT 0," +
                        "\tMOVE_COUNT INTEGER DEFAULT 0," +
                        "\tCLEAR_MOVE_COUNT INTEGER DEFAULT 0" +
                        ");");
                // Exactly one SETTING row is seeded because setSound and setVibe update without a
                // WHERE clause.
                db.execSQL("INSERT INTO SETTING VALUES (1,1);");

                insertData(db, new String[]{"block_blocks.sql", "block_levels.sql"});
                break;
            // STAGE here keys on NUMBER rather than NUM, so getStage, getStageOpen and setClear,
            // which use NUM, do not match this table.
            case "bubble":
                db.execSQL("CREATE TABLE IF NOT EXISTS STAGE (" +
                        "\tNUMBER INTEGER NOT NULL," +
                        "\tBOARD_COUNT INTEGER DEFAULT 6," +
                        "\tIS_CLEAR INTEGER DEFAULT 0," +
                        "\tIS_OPEN INTEGER DEFAULT 0," +
                        "\tBURST INTEGER DEFAULT 1," +
                        "\tSTAR INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS BUBBLE (" +
                        "\tSTAGE_NUMBER INTEGER NOT NULL," +
                        "\tHORIZONTAL INTEGER DEFAULT 0," +
                        "\tVERTICAL INTEGER DEFAULT 0," +
                        "\tDIRECTION INTEGER DEFAULT 11," +
                        "\tSIZE INTEGER DEFAULT 0," +
                        "\tOBSTACLE INTEGER DEFAULT 0" +
                        ");");
                db.execSQL("CREATE TABLE IF NOT EXISTS SETTING (" +
                        "\tIS_SOUND INTEGER DEFAULT 1," +
                        "\tIS_VIBE INTEGER DEFAULT 1" +
                        ");");
                // Same single settings row as the block database.
                db.execSQL("INSERT INTO SETTING VALUES (1,1);");

                insertData(db, new String[]{"bubble_bubbles.sql", "bubble_stage.sql"});
                break;
        }
    }

    /**
     * Left empty; with the version fixed at 1 it is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens each name under the assets "data/" folder and runs every non-empty line as one
     * statement, so each statement in those files must fit on a single line. All files share one
     * transaction that is marked successful only after the last file finishes; a missing file or
     * bad statement ends the transaction without success and the exception is only printed, so
     * onCreate still returns normally.
     */
    public void insertData(SQLiteDatabase db, String[] assetPath) {
        BufferedReader reader = null;
        InputStreamReader inputStreamReader = null;

        try {
            db.beginTransaction();

            for (String s : assetPath) {
                inputStreamReader = new InputStreamReader(
                        context.getApplicationContext().getAssets().open("data/" + s));

                reader = new BufferedReader(inputStreamReader);

                String line;
                while ((line = reader.readLine()) != null) {
                    // The emptiness check is done on the untrimmed line, so only lines that are
                    // exactly empty are skipped; trimming happens just before execution.
                    if (!(line.toString().equals(""))) {
                        db.execSQL(line.trim());
                    }
                }
                // Closing here keeps at most one file's reader open at a time; the finally block
                // handles the one open when a failure interrupts the loop.
                reader.close();
                Log.d("insertData", "insertData: " + s);
            }

            // Reached only if every line of every file executed without throwing.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ended before the readers are closed so the transaction finishes even if closing a
            // reader throws.
            db.endTransaction();
            // Each file's reader is closed in the loop once read; the one still open after a
            // failure is closed here.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the best (lowest) move count for a level in the block LEVELS table and marks it
     * cleared. A stored 0 means not yet cleared: stored 0 with moveCount 25 writes 25; a later 30
     * fails both tests and changes nothing; a later 20 writes 20. MOVE_COUNT is never touched
     * here. A level number with no row makes getInt fail on the empty cursor, which is caught and
     * logged.
     */
    public void setLevelClear(int level, int moveCount) {
        try {
            Cursor cursor = readable.rawQuery("SELECT CLEAR_MOVE_COUNT FROM LEVELS WHERE NUMBER = ?", new String[]{Integer.toString(level)});

            try {
                // Positions on the single expected row; with duplicate rows for a number, only the
                // first is compared.
                cursor.moveToFirst();
                if (moveCount < cursor.getInt(0) || cursor.getInt(0) == 0) {
                    writable.execSQL("UPDATE LEVELS SET IS_CLEAR = 1, CLEAR_MOVE_COUNT = ? WHERE NUMBER = ?", new String[]{Integer.toString(moveCount), Integer.toString(level)});
                }

                cursor.close();
            } catch (Throwable throwable) {
                try {
                    cursor.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }

                throw throwable;
            }
        } catch (Exception e) {
            Log.e("SQLiteDatabase", "setLevelClear: " + e.getMessage());
        }
    }

    /**
     * Reads every STAGE row in ascending NUM order into a raw List whose element type depends on
     * classId: 0 builds xor Stage objects with thumbnails, 4 builds tangram Stage, 5 builds
     * tangramB Stage and any other value builds tangramB1 Stage. On failure case 0 returns null,
     * while the other cases log and return the rows read before the failure, possibly none.
     */
    public List getStage() {
        switch (classId) {
            case 0: {
                ArrayList list = new ArrayList();

                try {
                    Cursor cursor = readable.rawQuery("SELECT * FROM STAGE ORDER BY NUM ASC", null);

                    try {
                        // A fresh cursor starts before the first row, so the moveToNext loop
                        // visits every row once.
                        if (cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                int num = cursor.getInt(0);
                                // Any nonzero value counts as true here, unlike getLevels which
                                // accepts only 1.
                                boolean isClear = (cursor.getInt(1) != 0) ? true : false;
                                boolean isOpen = (cursor.getInt(2) != 0) ? true : false;
                                // STAR is read but its value is not kept, so xor stages carry no
                                // star count.
                                cursor.getInt(3);
                                // Index 4 only exists in the tangramXOR STAGE layout; on a
                                // four-column table this call fails and the whole result becomes
                                // null.
                                byte[] thumbnail = cursor.getBlob(4);

                                Stage stage = new Stage();
                                stage.number = num;
                                stage.isClear = isClear;
                                stage.isOpen = isOpen;
                                stage.thumbnail = thumbnail;
                                list.add(stage);
                            }
                        }

                        cursor.close();
                    } catch (Throwable throwable) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }

                        throw throwable;
                    }
                } catch (Exception e) {
                    // Only this branch discards the partial list and returns null.
                    list = null;
                }
                return list;
            }
            case 4: {
                ArrayList list = new ArrayList();

                try {
                    Cursor cursor = readable.rawQuery("SELECT * FROM STAGE ORDER BY NUM ASC", null);

                    try {
                        if (cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                // The three Tangram branches differ only in which package's Stage
                                // class they build, and each copies STAR into it.
                                com.galvira.puzzlecollection.tangram.Stage stage = new com.galvira.puzzlecollection.tangram.Stage();
                                stage.number = cursor.getInt(0);
                                stage.isClear = (cursor.getInt(1) != 0) ? true : false;
                                stage.isOpen = (cursor.getInt(2) != 0) ? true : false;
                                stage.star = cursor.getInt(3);
                                list.add(stage);
                            }
                        }

                        cursor.close();
                    } catch (Throwable throwable) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }

                        throw throwable;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getStage", "getStage: " + e.getMessage());
                }
                return list;
            }
            case 5: {
                ArrayList list = new ArrayList();

                try {
                    Cursor cursor = readable.rawQuery("SELECT * FROM STAGE ORDER BY NUM ASC", null);

                    try {
                        if (cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                com.galvira.puzzlecollection.tangramB.Stage stage = new com.galvira.puzzlecollection.tangramB.Stage();
                                stage.number = cursor.getInt(0);
                                stage.isClear = (cursor.getInt(1) != 0) ? true : false;
                                stage.isOpen = (cursor.getInt(2) != 0) ? true : false;
                                stage.star = cursor.getInt(3);
                                list.add(stage);
                            }
                        }

                        cursor.close();
                    } catch (Throwable throwable) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }

                        throw throwable;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getStage", "getStage: " + e.getMessage());
                }
                return list;
            }
            default: {
                ArrayList list = new ArrayList();

                try {
                    Cursor cursor = readable.rawQuery("SELECT * FROM STAGE ORDER BY NUM ASC", null);

                    try {
                        if (cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                com.galvira.puzzlecollection.tangramB1.Stage stage = new com.galvira.puzzlecollection.tangramB1.Stage();
                                stage.number = cursor.getInt(0);
                                stage.isClear = (cursor.getInt(1) != 0) ? true : false;
                                stage.isOpen = (cursor.getInt(2) != 0) ? true : false;
                                stage.star = cursor.getInt(3);
                                list.add(stage);
                            }
                        }

                        cursor.close();
                    } catch (Throwable throwable) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }

                        throw throwable;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getStage", "getStage: " + e.getMessage());
                }
                return list;
            }
        }
    }

    /**
     * Counts STAGE rows by fetching them all: right after creation that is 90 for the Tangram
     * names and 80 for tangramXOR, plus any rows the asset files add. Returns -1 when the query
     * fails, such as when the table is missing.
     */
    public int getStageCount() {
        Cursor cursor = null;

        int count;
        try {
            cursor = readable.rawQuery("SELECT * FROM STAGE", null);
            count = cursor.getCount();
        } catch (Exception e) {
            // The finally block still runs after this return, though no cursor exists yet at that
            // point.
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return count;
    }

    /**
     * Whether the STAGE row with this number is open. Like the tangramB arrows' own query, a
     * stage with no row counts as open and a failed query as closed; with several rows the last
     * one decides.
     */
    public boolean getStageOpen(int num) {
        boolean isOpen = true;
        // Try-with-resources closes the cursor on both the normal and the failing path.
        try (Cursor cursor = readable.rawQuery("SELECT ISOPEN FROM STAGE WHERE NUM = ?", new String[]{Integer.toString(num)})) {
            while (cursor.moveToNext()) {
                isOpen = cursor.getInt(0) != 0;
            }
        } catch (Exception e) {
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * Marks the STAGE row whose number is args[0] as cleared.
     */
    public void setClear(String[] args) {
        try {
            // args must hold exactly one value for the single placeholder; a missing row updates
            // nothing and raises no error.
            writable.execSQL("UPDATE STAGE SET ISCLEAR = 1 WHERE NUM = ?", args);
        } catch (Exception e) {
            Log.e("SQLiteDatabase", "setClear: " + e.getMessage());
        }
    }

    /**
     * Maps every block LEVELS row, ordered by NUMBER, to a Level. Columns are read by position, so
     * SELECT * depends on the table keeping the order NUMBER, IS_CLEAR, IS_OPEN, MOVE_COUNT,
     * CLEAR_MOVE_COUNT from onCreate. Returns null if the query or any read fails, never a partial
     * list.
     */
    public List getLevels() {
        List list = new ArrayList();

        try {
            Cursor cursor = readable.rawQuery("SELECT * FROM LEVELS ORDER BY NUMBER ASC", null);

            try {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int number = cursor.getInt(0);
                        // Only the value 1 counts as true, so a stored 2 reads as not cleared.
                        boolean isClear = (cursor.getInt(1) == 1) ? true : false;
                        boolean isOpen = (cursor.getInt(2) == 1) ? true : false;
                        int moveCount = cursor.getInt(3);
                        int clearMoveCount = cursor.getInt(4);

                        Level levels = new Level();
                        levels.number = number;
                        levels.isClear = isClear;
                        levels.isOpen = isOpen;
                        levels.moveCount = moveCount;
                        levels.clearMoveCount = clearMoveCount;
                        list.add(levels);
                    }
                }

                cursor.close();
            } catch (Throwable throwable) {
                try {
                    cursor.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }

                throw throwable;
            }
        } catch (Exception e) {
            Log.e("SQLiteDatabase", "getLevels: " + e.getMessage());
            return null;
        }

        return list;
    }

    /**
     * Updates every SETTING row; onCreate seeds exactly one in the block and bubble databases, and
     * the other databases have no SETTING table, so the update fails and is only logged.
     */
    public void setSound(boolean bool) {
        try {
            writable.execSQL("UPDATE SETTING SET IS_SOUND = ?", new String[]{(bool) ? "1" : "0"});
        } catch (Exception e) {
            Log.e("SQLiteDatabase", "setSound: " + e.getMessage());
        }
    }

    /**
     * Same single-row update as setSound, for the vibration flag.
     */
    public void setVibe(boolean bool) {
        try {
            writable.execSQL("UPDATE SETTING SET IS_VIBE = ?", new String[]{(bool) ? "1" : "0"});
        } catch (Exception e) {
            Log.e("SQLiteDatabase", "setVibe: " + e.getMessage());
        }
    }
}
