package soundeffect

import android.content.Context
import backend.BackendServer
import org.apache.thrift.TException
import servicelocator.ServiceKey
import soundeffectsync.SyncType

/** The user's sound effects as last synced from the server, kept in SharedPreferences. */
class SoundEffectManager(context: Context) {
    private val prefs = context.getSharedPreferences("sound_effect", Context.MODE_PRIVATE)

    /** Takes the ids of the user's sound effects from the server; a refusal keeps the last ones. */
    fun sync(type: SyncType) {
        val ids = try {
            BackendServer.get().account.fetchSoundEffects()
        } catch (e: TException) {
            return
        }
        prefs.edit().putString(type.name, ids.joinToString(",")).apply()
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { SoundEffectManager(it) }
    }
}
