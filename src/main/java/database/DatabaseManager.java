/*
 * Keeps the open SQLite handles in an EnumMap that is stored as a component of the application, so
 * each database file is opened once and then reused. getDatabase locks that map while it opens a
 * file, so two threads asking for the same type get the same handle.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.EnumMap;
import java.util.Map;

import component.ComponentKey;
import component.ComponentProvider;
import jp.quatenex.line.androih.MainApplication;

/**
 * Opens each database once per application. Each owner creates its own tables.
 */
public final class DatabaseManager {
    private static final ComponentKey<Map<DatabaseType, SQLiteDatabase>> OPEN = new ComponentKey<Map<DatabaseType, SQLiteDatabase>>() {
        @Override
        public Map<DatabaseType, SQLiteDatabase> create(Context context) {
            return new EnumMap<>(DatabaseType.class);
        }
    };

    private DatabaseManager() {}

    public static SQLiteDatabase getDatabase(DatabaseType type) {
        Context context = MainApplication.getContext();
        Map<DatabaseType, SQLiteDatabase> open = ComponentProvider.get(context, OPEN);
        synchronized (open) {
            // openOrCreateDatabase creates the file in the app's private database folder when it
            // is missing. Creating tables is left to each caller.
            return open.computeIfAbsent(type, t -> context.openOrCreateDatabase(t.fileName, Context.MODE_PRIVATE, null));
        }
    }
}
