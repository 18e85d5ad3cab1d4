/*
 * Writes changes to single message rows, each found by a MessageKey and written through the
 * private update method, on the handle that DatabaseHelper passes in. updateParameters reads the
 * stored string before it writes, so the read and the write should share one transaction.
 */
package chatdb;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import chatmodel.MessageKey;
import chatparams.MessageParameters;

/**
 * Updates stored messages; callers hold the transaction.
 */
public final class MessageUpdater {
    private final SQLiteDatabase database;

    MessageUpdater(SQLiteDatabase database) {
        this.database = database;
    }

    public void updateThumbnailSize(MessageKey key, int width, int height) {
        ContentValues values = new ContentValues();
        values.put("thumbnail_width", width);
        values.put("thumbnail_height", height);
        update(key, values);
    }

    /** Adds the parameters to the message's own; a key given here replaces its stored value. */
    public void updateParameters(MessageKey key, MessageParameters parameters) {
        // Reads the parameters of the first matching row. The result is null when the row is
        // missing or has no parameters.
        String stored = DatabaseUtils.stringForQuery(database, "SELECT parameters FROM message WHERE " + key.column + " = ?", new String[] {key.value});
        ContentValues values = new ContentValues();
        // The new pairs go after the stored ones, and the constructor keeps the later value for a
        // repeated key. For example, stored 'STICKER_PACKAGE_ID=1&STICKER_PACKAGE_VERSION=2' plus
        // 'STICKER_PACKAGE_VERSION=3' gives ID 1 and VERSION 3.
        values.put("parameters", new MessageParameters((stored != null ? stored + "&" : "") + parameters).toString());
        update(key, values);
    }

    /** Stores the send outcome; the caller's class tags the log line. */
    public void updateSendStatus(SendStatus status, Class<?> caller) {
        ContentValues values = new ContentValues();
        values.put("send_status", status.value);
        // Always matches on the local id taken from the status.
        update(new MessageKey.LocalId(status.messageId), values);
        Log.i(caller.getSimpleName(), "message " + status.messageId + " " + status.value);
    }

    private void update(MessageKey key, ContentValues values) {
        // Updates every row that matches the key and ignores the count, so a missing message
        // changes nothing and raises no error.
        database.update("message", values, key.column + " = ?", new String[] {key.value});
    }
}
