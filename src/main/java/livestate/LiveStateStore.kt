/*
 * Caches in SharedPreferences, under each VOOM role's name, the set of live account ids fetched
 * from the events backend; getLiveAccounts returns only what the last updateLiveState for that
 * role stored.
 */
package livestate

import android.content.Context
import backend.BackendServer
import servicelocator.ServiceKey
import voom.UserRole

/**
 * Keeps, per VOOM role, the accounts that are live now.
 */
class LiveStateStore(context: Context) {
    private val prefs = context.getSharedPreferences("live_state", Context.MODE_PRIVATE)

    fun updateLiveState(role: UserRole) {
        // The fetched set replaces the stored one whole; a fetch that throws stores nothing.
        prefs.edit().putStringSet(role.name, BackendServer.get().events.fetchLiveAccounts(role.name)).apply()
    }

    /**
     * Empty until a fetch for this role has been stored.
     */
    fun getLiveAccounts(role: UserRole): Set<String> = prefs.getStringSet(role.name, null).orEmpty()

    companion object {
        @JvmField
        val SERVICE_KEY = ServiceKey(::LiveStateStore)
    }
}
