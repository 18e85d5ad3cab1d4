/*
 * Wraps the "settings" SharedPreferences file, which setting.SettingStore also opens, with suspend
 * reads and writes on the IO dispatcher; syncPhoneRegistration stores the server's value as text
 * through put.
 */
package settings

import android.content.Context
import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import servicelocator.ServiceKey

/** The user's app settings, kept in SharedPreferences. */
class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    suspend fun get(key: String): String? = withContext(Dispatchers.IO) { prefs.getString(key, null) }

    /**
     * apply only queues the disk write, so put returns before the value reaches the file.
     */
    suspend fun put(key: String, value: String) = withContext(Dispatchers.IO) { prefs.edit().putString(key, value).apply() }

    /** Takes the user's phone registration setting from the server. */
    suspend fun syncPhoneRegistration() = put("phone_registration", BackendServer.get().account.fetchPhoneRegistration().toString())

    companion object {
        @JvmField
        val KEY = ServiceKey { SettingsStore(it) }
    }
}
