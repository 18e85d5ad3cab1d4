package timelinesync

import android.content.Context
import component.ComponentProvider
import servicelocator.ServiceKey

/** The timeline's sync state (revisions and tokens), kept in SharedPreferences. */
class TimelineSyncManager(context: Context) {
    private val prefs = context.getSharedPreferences("timeline_sync", Context.MODE_PRIVATE)

    /** Forgets the sync state, so the next sync takes everything anew. */
    fun reset() = prefs.edit().clear().apply()

    companion object {
        private val KEY = ServiceKey { TimelineSyncManager(it) }

        @JvmStatic
        fun getInstance(context: Context): TimelineSyncManager = ComponentProvider.get(context, KEY)
    }
}
