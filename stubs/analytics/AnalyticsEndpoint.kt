package analytics

import component.ComponentProvider
import jp.quatenex.line.androih.MainApplication
import servicelocator.ServiceKey
import tracking.TrackingEvent
import java.util.Collections

/**
 * Stand-in for the analytics server the tracker sends events to: one per application, it keeps
 * every event it receives, in order.
 */
class AnalyticsEndpoint {
    val received: MutableList<TrackingEvent> = Collections.synchronizedList(ArrayList())

    fun receive(event: TrackingEvent) {
        received.add(event)
    }

    companion object {
        val KEY = ServiceKey { AnalyticsEndpoint() }

        fun get(): AnalyticsEndpoint = ComponentProvider.get(MainApplication.getContext(), KEY)
    }
}
