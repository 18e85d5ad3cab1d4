package homeservices

import android.content.Context
import servicelocator.ServiceKey

/** The services the home tab shows, as last synced from the server, kept in SharedPreferences. */
class HomeServicesRepository(context: Context) {
    private val prefs = context.getSharedPreferences("home_services", Context.MODE_PRIVATE)

    /** Drops the stored services: the new version lists them anew. */
    fun onAppUpgraded() = prefs.edit().clear().apply()

    fun save(services: List<String>) = prefs.edit().putString("services", services.joinToString(",")).apply()

    companion object {
        @JvmField
        val KEY = ServiceKey { HomeServicesRepository(it) }
    }
}
