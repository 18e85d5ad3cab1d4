/*
 * Asks the GCS repository to refresh everything and reports true. The companion holds the GCS key
 * and one shared factory.
 */
package app.notification.jobs

import eventtype.GcsEventType
import gcs.GcsRepository
import gcsrequest.GcsRefreshRequest
import jobkey.JobKey

/**
 * GCS REFRESH ALL Job: 전체 GCS 새로고침 Job
 */
internal class GcsRefreshAllJob(
    private val gcsRepository: GcsRepository
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        gcsRepository.refresh(GcsRefreshRequest.All)
        // Returns true whenever refresh returns without throwing; any exception goes on to the
        // caller.
        return true
    }

    companion object {
        val KEY = JobKey.GcsKey(
            id = "GCS_REFRESH_ALL",
            gcsEventType = GcsEventType.GCS_REFRESH_ALL
        )

        val FACTORY = GcsRefreshAllJobFactory()
    }
}
