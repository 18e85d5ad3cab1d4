/*
 * Creates the refresh-all job with the GCS repository from the application service locator, and
 * exposes that job's key.
 */
package app.notification.jobs

import android.content.Context
import gcs.GcsRepository
import servicelocator.injectApplicationService

internal class GcsRefreshAllJobFactory : UniversalEventJobFactory {
    override fun create(context: Context) = GcsRefreshAllJob(
        gcsRepository = context.injectApplicationService(GcsRepository.SERVICE_KEY)
    )

    override val key = GcsRefreshAllJob.KEY
}
