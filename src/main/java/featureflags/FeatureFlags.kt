package featureflags

import backend.BackendServer
import servicelocator.ServiceKey

/** The server's switch for the extra post-upgrade action. */
class FeatureFlags {
    fun isEnabled() = BackendServer.get().account.upgradeActionEnabled

    companion object {
        @JvmField
        val KEY = ServiceKey { FeatureFlags() }
    }
}
