/*
 * Keeps the guide story as one string in private preferences.
 */
package guide

import android.content.Context
import servicelocator.ServiceKey

/**
 * Keeps the timeline guide story.
 */
class GuideStore(context: Context) {
    private val prefs = context.getSharedPreferences("guide", Context.MODE_PRIVATE)

    /**
     * Each save overwrites the previous story; apply writes asynchronously.
     */
    fun save(story: String) {
        prefs.edit().putString("story", story).apply()
    }

    companion object {
        val SERVICE_KEY = ServiceKey(::GuideStore)
    }
}
