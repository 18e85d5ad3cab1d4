/*
 * Maps the announcement table's rows to Announcement objects and back, and each method makes a
 * single SQLite call on the database it is given. A read returns one chat's rows sorted by seq in
 * descending order. The write is an upsert keyed by chat and seq. A delete removes either one seq
 * or every seq below a bound.
 */
package announcementdb;

import static announcementdb.AnnouncementSchema.CHAT_ID;
import static announcementdb.AnnouncementSchema.PERMISSION;
import static announcementdb.AnnouncementSchema.READ_STATUS;
import static announcementdb.AnnouncementSchema.SEQ;
import static announcementdb.AnnouncementSchema.TABLE;
import static announcementdb.AnnouncementSchema.TEXT;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import fendedex.Announcement;

/**
 * Reads and writes the local chat announcements.
 */
public class AnnouncementDao {
    /**
     * Holds the chat filter and the seq column without an operator, so each delete adds its own
     * comparison. For example, " = ?" gives "chat_id = ? AND seq = ?", where the chat id binds
     * first and the seq second.
     */
    private static final String CHAT_AND_SEQ = CHAT_ID.name + " = ? AND " + SEQ.name;

    /** The chat's announcements, newest first. */
    public static ArrayList<Announcement> getLatestAnnouncementList(SQLiteDatabase db, String chatId) {
        ArrayList<Announcement> list = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE.name, new String[] { SEQ.name, PERMISSION.name, READ_STATUS.name, TEXT.name },
                CHAT_ID.name + " = ?", new String[] { chatId }, null, null, SEQ.name + " DESC")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is seq, 1 permission, 2 read
                // status and 3 text. The text column allows null, so getString(3) may return null.
                list.add(new Announcement(chatId, cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3)));
            }
        }
        return list;
    }

    /** Writes the row of the announcement's chat and seq from the given object. */
    public static void updateAnnouncement(SQLiteDatabase db, Announcement announcement) {
        ContentValues values = new ContentValues();
        values.put(CHAT_ID.name, announcement.chatId);
        values.put(SEQ.name, announcement.seq);
        values.put(PERMISSION.name, announcement.permission);
        values.put(READ_STATUS.name, announcement.readStatus);
        values.put(TEXT.name, announcement.text);
        // CONFLICT_REPLACE removes any existing row with the same chat_id and seq before
        // inserting, so this call both creates and updates. Writing seq 7 twice leaves one row
        // holding the second values.
        db.insertWithOnConflict(TABLE.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteAnnouncement(SQLiteDatabase db, String chatId, long seq) {
        db.delete(TABLE.name, CHAT_AND_SEQ + " = ?", new String[] { chatId, String.valueOf(seq) });
    }

    /** Deletes the chat's announcements older than the given seq. */
    public static void deleteOlderAnnouncements(SQLiteDatabase db, String chatId, long seq) {
        // The bound is exclusive: with seq 10, rows 9 and below are deleted and row 10 stays.
        db.delete(TABLE.name, CHAT_AND_SEQ + " < ?", new String[] { chatId, String.valueOf(seq) });
    }
}
