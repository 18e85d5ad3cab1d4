package usersettings

import android.content.Context
import servicelocator.ServiceKey

/** A user setting, stored under its key. */
class UserSetting<T>(val key: String)

/** Where a setting's change comes from. */
class UpdateSource(val type: Type, val description: String) {
    enum class Type { APP_MIGRATION }
}

/** The user's settings, kept in SharedPreferences with the source of their last change. */
class UserSettingRepository(context: Context) {
    private val prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

    fun <T> update(setting: UserSetting<T>, value: T, source: UpdateSource) {
        prefs.edit()
            .putString(setting.key, value.toString())
            .putString(setting.key + ".source", "${source.type}: ${source.description}")
            .apply()
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { UserSettingRepository(it) }
    }
}
