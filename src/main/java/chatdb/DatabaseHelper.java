/*
 * Owns the chat database's schema and its row reads, inserts and deletes. The constructor creates
 * the four tables when they are absent. The database comes from DatabaseManager, so every helper
 * uses the one handle per application, and MessageUpdater is given that same handle. Messages
 * reads a message back by its local id or its server id. None of these methods opens a
 * transaction.
 */
package chatdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import chatmodel.MessageContent;
import chatmodel.MessageKey;
import chatmodel.MessageRecord;
import chatparams.ContentInfo;
import database.DatabaseManager;
import database.DatabaseType;
import media.MediaObject;
import talk.LocalMessage;

/**
 * The chat history database: chats, their messages, the default profile and the payment
 * authentication session.
 */
public final class DatabaseHelper {
    /**
     * Field initialisers run before the constructor body, so this handle is set before the tables
     * are created and before messageUpdater receives it.
     */
    public final SQLiteDatabase sqliteDatabase = DatabaseManager.getDatabase(DatabaseType.CHAT);
    public final Messages messages = new Messages();
    /**
     * Must stay below sqliteDatabase, because initialisers run in order and moving it above would
     * pass null.
     */
    private final MessageUpdater messageUpdater = new MessageUpdater(sqliteDatabase);

    public DatabaseHelper() {
        // IF NOT EXISTS makes each statement do nothing when its table already exists, so every
        // new helper can run them. A changed column list here does not alter a table that already
        // exists.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS chat (id TEXT PRIMARY KEY, type TEXT NOT NULL, created_time INTEGER NOT NULL)");
        // The local id autoincrements. server_id is text and can be null, for example for a system
        // message inserted locally.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS message (id INTEGER PRIMARY KEY AUTOINCREMENT, chat_id TEXT NOT NULL,"
                + " server_id TEXT, content_type TEXT NOT NULL, object_id TEXT, text TEXT, parameters TEXT, send_status TEXT,"
                + " thumbnail_width INTEGER, thumbnail_height INTEGER)");
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS profile (attribute TEXT PRIMARY KEY, value TEXT)");
        // The CHECK allows only id 1, so the table holds at most one session row.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS payment_session (id INTEGER PRIMARY KEY CHECK (id = 1), session TEXT)");
    }

    public MessageUpdater messageUpdater() {
        return messageUpdater;
    }

    public boolean hasChat(String chatId) {
        // id is the primary key, so the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(sqliteDatabase, "chat", "id = ?", new String[] {chatId}) > 0;
    }

    public long insertChat(String chatId, String type, long createdTime) {
        ContentValues values = new ContentValues();
        values.put("id", chatId);
        values.put("type", type);
        values.put("created_time", createdTime);
        // With CONFLICT_IGNORE, an existing chat with the same id is left untouched and the call
        // returns -1 instead of a row id.
        return sqliteDatabase.insertWithOnConflict("chat", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public long insertMessage(LocalMessage message) {
        ContentValues values = new ContentValues();
        values.put("chat_id", message.chatId);
        values.put("server_id", message.serverId);
        values.put("content_type", message.contentType);
        values.put("object_id", message.objectId);
        values.put("parameters", message.parameters);
        // insertOrThrow throws SQLException on failure instead of returning -1. The text,
        // send_status and thumbnail columns stay null.
        return sqliteDatabase.insertOrThrow("message", null, values);
    }

    public long insertSystemMessage(String chatId, String text) {
        ContentValues values = new ContentValues();
        values.put("chat_id", chatId);
        values.put("content_type", "SYSTEM");
        values.put("text", text);
        // A system message gets no server_id, object_id or parameters, and Messages.find gives it
        // null content info.
        return sqliteDatabase.insertOrThrow("message", null, values);
    }

    /**
     * A removed chat goes when it is here and holds no message newer than the last one the
     * removal saw; server message ids grow with time.
     */
    public boolean shouldDeleteChat(String chatId, String lastMessageId) {
        // The cast compares server ids as integers, so '9' counts as lower than '10', unlike a
        // text compare. For example, with lastMessageId '100', stored ids 95 and 100 give a count
        // of 0 and the result is true, while a stored 101 makes it false. Null server ids cast to
        // NULL, so they are never counted.
        return hasChat(chatId) && DatabaseUtils.queryNumEntries(sqliteDatabase, "message",
                "chat_id = ? AND CAST(server_id AS INTEGER) > CAST(? AS INTEGER)", new String[] {chatId, lastMessageId}) == 0;
    }

    public int deleteMessages(String chatId) {
        // Removes only the chat's message rows and keeps the chat row itself, which deleteChat
        // removes.
        return sqliteDatabase.delete("message", "chat_id = ?", new String[] {chatId});
    }

    public int deleteChat(String chatId) {
        return sqliteDatabase.delete("chat", "id = ?", new String[] {chatId});
    }

    public long putProfile(String attribute, String value) {
        ContentValues values = new ContentValues();
        values.put("attribute", attribute);
        values.put("value", value);
        // CONFLICT_REPLACE overwrites an existing attribute's row, so each attribute holds one
        // value.
        return sqliteDatabase.insertWithOnConflict("profile", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int deleteProfile(String attribute) {
        return sqliteDatabase.delete("profile", "attribute = ?", new String[] {attribute});
    }

    public long saveAuthenticationSession(String session) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("session", session);
        // Always writes id 1, so a new session replaces the stored one.
        return sqliteDatabase.insertWithOnConflict("payment_session", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final class Messages {
        public MessageRecord find(MessageKey key) {
            // key.column is always 'id' or 'server_id', because only the two nested keys can
            // extend MessageKey, and only the value is bound. The indexes below follow this
            // projection: 0 id, 1 chat_id, 2 content_type, 3 object_id, 4 parameters.
            try (Cursor cursor = sqliteDatabase.query("message", new String[] {"id", "chat_id", "content_type", "object_id", "parameters"},
                    key.column + " = ?", new String[] {key.value}, null, null, null)) {
                // No match gives null. When several rows share a server id, only the first row is
                // read.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                String contentType = cursor.getString(2);
                // Only a VIDEO message gets content, built from its object id. Every other type
                // gets null.
                MessageContent content = "VIDEO".equals(contentType)
                        ? new MessageContent.Video(new MediaObject.Info(cursor.getString(3), MediaObject.Type.VIDEO)) : null;
                // A non-system message wraps the raw parameters string, which can itself be null.
                ContentInfo contentInfo = "SYSTEM".equals(contentType) ? null : new ContentInfo(cursor.getString(4));
                return new MessageRecord(cursor.getLong(0), cursor.getString(1), content, contentInfo);
            }
        }
    }
}
