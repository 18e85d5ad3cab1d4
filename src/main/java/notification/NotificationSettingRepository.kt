/*
 * Keeps notification settings in SharedPreferences under each NotificationSettingKey's name:
 * putLong writes a value directly, and syncHomeNotificationSettings fetches the home setting from
 * the account backend and stores it as a boolean.
 */
package notification

import android.content.Context
import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notificationsettings.NotificationSettingKey
import servicelocator.ServiceKey

/** The notification settings, kept in SharedPreferences. */
class NotificationSettingRepository(context: Context) {
    private val prefs = context.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)

    fun putLong(key: NotificationSettingKey, value: Long) = prefs.edit().putLong(key.name, value).apply()

    /** Takes the user's home notification setting from the server. */
    suspend fun syncHomeNotificationSettings() {
        // Only the network fetch runs on the IO dispatcher; if it throws, the call ends before
        // anything is stored.
        val enabled = withContext(Dispatchers.IO) { BackendServer.get().account.fetchHomeNotifications() }
        // Written on the caller's context; apply does the disk write in the background.
        prefs.edit().putBoolean(NotificationSettingKey.HOME_NOTIFICATION.name, enabled).apply()
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { NotificationSettingRepository(it) }
    }
}
