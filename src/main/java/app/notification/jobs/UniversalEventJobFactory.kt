package app.notification.jobs

import android.content.Context
import jobkey.JobKey

/**
 * Creates a job for a Context. The key names the job and the event that triggers it.
 */
interface UniversalEventJobFactory {
    fun create(context: Context): UniversalEventJob

    val key: JobKey
}
