package tracking

import backend.BackendServer
import servicelocator.ServiceKey

/** Asks the server for the mutual tracking of this app install. */
class MutualTrackingRequester {
    fun request() = BackendServer.get().account.report("mutual_tracking")

    companion object {
        @JvmField
        val KEY = ServiceKey { MutualTrackingRequester() }
    }
}
