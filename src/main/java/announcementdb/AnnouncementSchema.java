/*
 * Holds the announcement table's name, its column names and the SQL that creates the table. The
 * DAO joins each Name's name field into its queries, so createTable must have run before any of
 * those queries.
 */
package announcementdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The local chat announcement table: one row per chat and seq.
 */
public final class AnnouncementSchema {
    /**
     * Wraps one SQL identifier, and the DAO reads its name field when it builds SQL strings.
     */
    public static final class Name {
        public final String name;

        Name(String name) {
            this.name = name;
        }
    }

    public static final Name TABLE = new Name("chat_announcement");
    public static final Name CHAT_ID = new Name("chat_id");
    public static final Name SEQ = new Name("seq");
    public static final Name PERMISSION = new Name("permission");
    public static final Name READ_STATUS = new Name("read_status");
    public static final Name TEXT = new Name("text");

    private AnnouncementSchema() {}

    /**
     * IF NOT EXISTS lets this run on every open without failing. The composite primary key is what
     * lets a replace-on-conflict insert overwrite the row with the same chat and seq.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE.name + " (" + CHAT_ID.name + " TEXT NOT NULL, "
            + SEQ.name + " INTEGER NOT NULL, " + PERMISSION.name + " INTEGER NOT NULL, " + READ_STATUS.name
            + " INTEGER NOT NULL, " + TEXT.name + " TEXT, PRIMARY KEY (" + CHAT_ID.name + ", " + SEQ.name + "))");
    }
}
