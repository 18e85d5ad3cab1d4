package reward

import android.content.Context
import backend.BackendServer
import servicelocator.ServiceKey

/**
 * Keeps the answer of the server's activity reward check: the reward item, if one exists.
 */
class RewardStore(context: Context) {
    private val prefs = context.getSharedPreferences("reward", Context.MODE_PRIVATE)

    /**
     * Returns when the server has answered the reward check, after keeping its answer.
     */
    suspend fun awaitRewardItem(): String? {
        val item = BackendServer.get().events.rewardItem
        prefs.edit().putString("item", item).apply()
        return item
    }

    companion object {
        val SERVICE_KEY = ServiceKey(::RewardStore)
    }
}
