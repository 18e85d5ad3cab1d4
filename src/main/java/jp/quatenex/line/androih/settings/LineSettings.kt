package jp.quatenex.line.androih.settings

import android.content.Context
import android.content.SharedPreferences
import component.ComponentProvider
import jp.quatenex.line.androih.MainApplication
import servicelocator.ServiceKey

/**
 * The app's global settings, kept in SharedPreferences.
 */
class LineSettings(context: Context) {
    val obsoleteSettings = ObsoleteSettings(context.getSharedPreferences("line_settings", Context.MODE_PRIVATE))

    /** Settings still read through the old global accessor. */
    class ObsoleteSettings(private val preferences: SharedPreferences) {
        /** Whether a video may be attached to a message; on unless the server turned it off. */
        val isVideoAttachEnabled: Boolean
            get() = preferences.getBoolean("video_attach_enabled", true)
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { LineSettings(it) }

        @JvmStatic
        fun getInstanceDeprecated(): LineSettings = ComponentProvider.get(MainApplication.getContext(), KEY)
    }
}
