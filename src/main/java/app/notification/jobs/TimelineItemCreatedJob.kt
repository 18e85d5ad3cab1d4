/*
 * Checks whether a timeline item exists and, if one does, sends the created notification. The
 * existence check itself is the job's result.
 */
package app.notification.jobs

import android.content.Context
import eventtype.UniversalEventType
import jobkey.JobKey

/**
 * EVENT Job: Timeline item exists
 */
internal class TimelineItemCreatedJob(
    private val context: Context
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        val timelineItemExisting = isTimelineItemExisting(context)

        if (timelineItemExisting) {
            notifyTimelineItemCreated(context)
        }

        // False when no item exists, so no notification was sent; true means one was.
        return timelineItemExisting
    }

    companion object {
        val KEY = JobKey.EventKey(
            id = "TIMELINE_ITEM_EXIST",
            gcsEventType = UniversalEventType.TIMELINE_ITEM_EXIST
        )

        val FACTORY = TimelineItemCreatedJobFactory()
    }
}
