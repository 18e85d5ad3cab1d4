/*
 * Holds the timeline's preferences file behind a Store that writes longs under each
 * TimelinePrefKey's enum name, such as "PREF_KEY_LAST_GROUP_SYNC_TIME".
 */
package timeline

import android.content.Context
import servicelocator.ServiceKey
import timelinepref.TimelinePrefKey

/** The timeline's preferences, kept in SharedPreferences. */
class TimelinePreferences(context: Context) {
    @JvmField
    val preferences = Store(context.getSharedPreferences("timeline", Context.MODE_PRIVATE))

    class Store(private val prefs: android.content.SharedPreferences) {
        // apply writes asynchronously, and the call returns Unit.
        fun putLong(key: TimelinePrefKey, value: Long) = prefs.edit().putLong(key.name, value).apply()
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { TimelinePreferences(it) }
    }
}
