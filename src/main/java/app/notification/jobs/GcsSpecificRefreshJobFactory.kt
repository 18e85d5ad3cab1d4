/*
 * Creates the specific-refresh job with the GCS repository from the application service locator,
 * and exposes that job's key.
 */
package app.notification.jobs

import android.content.Context
import gcs.GcsRepository
import servicelocator.injectApplicationService

internal class GcsSpecificRefreshJobFactory : UniversalEventJobFactory {
    override fun create(context: Context) = GcsSpecificRefreshJob(
        gcsRepository = context.injectApplicationService(GcsRepository.SERVICE_KEY)
    )

    override val key = GcsSpecificRefreshJob.KEY
}
