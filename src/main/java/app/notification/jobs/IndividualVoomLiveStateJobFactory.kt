/*
 * Creates the live-state job with the context and the live state store from the application
 * service locator, and exposes that job's key.
 */
package app.notification.jobs

import android.content.Context
import livestate.LiveStateStore
import servicelocator.injectApplicationService

internal class IndividualVoomLiveStateJobFactory : UniversalEventJobFactory {
    override fun create(context: Context) = IndividualVoomLiveStateJob(
        context = context,
        liveStateStore = context.injectApplicationService(LiveStateStore.SERVICE_KEY)
    )

    override val key = IndividualVoomLiveStateJob.KEY
}
