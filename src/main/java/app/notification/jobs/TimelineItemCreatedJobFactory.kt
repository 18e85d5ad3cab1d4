/*
 * Creates the timeline item job from the given context and exposes its key.
 */
package app.notification.jobs

import android.content.Context

internal class TimelineItemCreatedJobFactory : UniversalEventJobFactory {
    override fun create(context: Context) = TimelineItemCreatedJob(context = context)

    override val key = TimelineItemCreatedJob.KEY
}
