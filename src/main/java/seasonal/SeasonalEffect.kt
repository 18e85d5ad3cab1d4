package seasonal

import android.content.Context
import android.widget.Toast
import backend.BackendServer
import servicelocator.ServiceKey

/**
 * The home screen's seasonal or event effect that the server currently runs.
 */
class SeasonalEffect(private val context: Context) {
    /**
     * Shows the effect over the main screen; nothing when the server runs none.
     */
    fun play() {
        val effect = BackendServer.get().events.seasonalEffect ?: return
        Toast.makeText(context, effect, Toast.LENGTH_LONG).show()
    }

    companion object {
        val SERVICE_KEY = ServiceKey(::SeasonalEffect)
    }
}
