/*
 * Keeps text values under each GeneralKey's name in the general database's general_kv table, which
 * every instance creates if it is absent.
 */
package kvsettings

import database.DatabaseManager
import database.DatabaseType
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey
import servicelocator.ServiceKey

/** The general key-value table of the app's general database. */
class KeyValueSettings {
    private val db = DatabaseManager.getDatabase(DatabaseType.GENERAL).apply {
        execSQL("CREATE TABLE IF NOT EXISTS general_kv (key TEXT PRIMARY KEY, value TEXT)")
    }

    /**
     * The key is the primary key, so INSERT OR REPLACE keeps one row per key and a second put
     * overwrites the first.
     */
    fun putString(key: GeneralKey, value: String) =
        db.execSQL("INSERT OR REPLACE INTO general_kv (key, value) VALUES (?, ?)", arrayOf(key.name, value))

    fun getString(key: GeneralKey): String? =
        db.rawQuery("SELECT value FROM general_kv WHERE key = ?", arrayOf(key.name)).use {
            // Null when no row has the key; use closes the cursor either way.
            if (it.moveToFirst()) it.getString(0) else null
        }

    /**
     * Only stored text equal to true, ignoring case, gives true; an absent key or any other text
     * gives false.
     */
    fun getBoolean(key: GeneralKey) = getString(key).toBoolean()

    companion object {
        @JvmField
        val KEY = ServiceKey { KeyValueSettings() }
    }
}
