package upgradeaction

import backend.BackendServer
import servicelocator.ServiceKey

/** Tells the server that the app was upgraded. */
class UpgradeAction {
    operator fun invoke() = BackendServer.get().account.report("app_upgraded")

    companion object {
        @JvmField
        val KEY = ServiceKey { UpgradeAction() }
    }
}
