package search

import database.DatabaseManager
import database.DatabaseType
import servicelocator.ServiceKey

/** The full-text search index of the app's content: an FTS4 table in its own database. */
class SearchDatabase {
    private val db = DatabaseManager.getDatabase(DatabaseType.SEARCH)

    init {
        create()
    }

    fun drop() = db.execSQL("DROP TABLE IF EXISTS search_index")

    fun create() = db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS search_index USING fts4(chat_id, content)")

    companion object {
        @JvmField
        val KEY = ServiceKey { SearchDatabase() }
    }
}
