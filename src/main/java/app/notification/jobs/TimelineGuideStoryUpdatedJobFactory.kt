/*
 * Creates the guide story job with the context and the guide store from the application service
 * locator, and exposes that job's key.
 */
package app.notification.jobs

import android.content.Context
import guide.GuideStore
import servicelocator.injectApplicationService

internal class TimelineGuideStoryUpdatedJobFactory : UniversalEventJobFactory {
    override fun create(context: Context): UniversalEventJob {
        return TimelineGuideStoryUpdatedJob(
            context = context,
            guideStore = context.injectApplicationService(GuideStore.SERVICE_KEY)
        )
    }

    override val key = TimelineGuideStoryUpdatedJob.KEY
}
