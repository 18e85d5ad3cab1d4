/*
 * Asks the GCS repository for a specific refresh rather than a full one, and reports true. The
 * companion holds its GCS key and shared factory.
 */
package app.notification.jobs

import eventtype.GcsEventType
import gcs.GcsRepository
import gcsrequest.GcsRefreshRequest
import jobkey.JobKey

/**
 * GCS SPECIFIC REFRESH Job: 지정 GCS 새로고침 Job
 */
internal class GcsSpecificRefreshJob(
    private val gcsRepository: GcsRepository
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        gcsRepository.refresh(GcsRefreshRequest.Specific)
        // Success means only that refresh returned.
        return true
    }

    companion object {
        val KEY = JobKey.GcsKey(
            id = "GCS_REFRESH",
            gcsEventType = GcsEventType.GCS_REFRESH
        )

        val FACTORY = GcsSpecificRefreshJobFactory()
    }
}
