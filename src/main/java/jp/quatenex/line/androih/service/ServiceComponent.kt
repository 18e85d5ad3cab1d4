package jp.quatenex.line.androih.service

import backend.BackendServer
import org.apache.thrift.TException
import servicelocator.ServiceKey

/** The services the app offers the user, as the server lists them. */
class ServiceComponent {
    @JvmField var services = emptyList<String>()

    /** Loads the list from the server; unless forced, only when none is loaded. A refusal keeps the list. */
    fun refresh(force: Boolean) {
        if (!force && services.isNotEmpty()) return
        try {
            services = BackendServer.get().account.fetchServices()
        } catch (e: TException) {
        }
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { ServiceComponent() }
    }
}
