package gcs

import android.content.Context
import backend.BackendServer
import gcsrequest.GcsRefreshRequest
import servicelocator.ServiceKey

/**
 * Keeps the GCS data fetched from the server.
 */
class GcsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("gcs", Context.MODE_PRIVATE)

    /**
     * All replaces the kept data with the server's; Specific keeps what changed since the last
     * fetch.
     */
    fun refresh(request: GcsRefreshRequest) {
        val all = request == GcsRefreshRequest.All
        val data = BackendServer.get().events.fetchGcs(all)
        val editor = prefs.edit()
        if (all) editor.clear()
        data.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }

    companion object {
        val SERVICE_KEY = ServiceKey(::GcsRepository)
    }
}
