package app.notification.jobs

/**
 * One job run for a universal or GCS event. Returns whether it succeeded.
 */
interface UniversalEventJob {
    suspend fun execute(): Boolean
}
