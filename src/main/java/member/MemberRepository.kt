/*
 * Reads and writes member values as strings in the member SharedPreferences, switching each call
 * to the IO dispatcher so callers may suspend from the main thread.
 */
package member

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import servicelocator.ServiceKey

/** The user's own member data (square membership, badges), kept in SharedPreferences. */
class MemberRepository(context: Context) {
    private val prefs = context.getSharedPreferences("member", Context.MODE_PRIVATE)

    /**
     * Null when the key was never put.
     */
    suspend fun get(key: String): String? = withContext(Dispatchers.IO) { prefs.getString(key, null) }

    /**
     * apply writes to disk asynchronously, though the in-memory value is visible to get at once.
     */
    suspend fun put(key: String, value: String) = withContext(Dispatchers.IO) { prefs.edit().putString(key, value).apply() }

    companion object {
        @JvmField
        val KEY = ServiceKey { MemberRepository(it) }
    }
}
