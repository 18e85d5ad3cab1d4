package tracking

import analytics.AnalyticsEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends analytics events to the analytics endpoint.
 */
class Tracker(private val endpoint: AnalyticsEndpoint) {
    suspend fun send(event: TrackingEvent) = withContext(Dispatchers.IO) {
        endpoint.receive(event)
    }
}
