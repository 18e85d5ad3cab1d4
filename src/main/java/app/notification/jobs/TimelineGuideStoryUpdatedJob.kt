/*
 * Refreshes the guide story on its event and turns failures into a false result instead of an
 * exception.
 */
package app.notification.jobs

import android.content.Context
import eventtype.UniversalEventType
import guide.GuideStore
import java.util.concurrent.CancellationException
import jobkey.JobKey

internal class TimelineGuideStoryUpdatedJob(
    private val context: Context,
    private val guideStore: GuideStore
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        return try {
            refreshGuideStory(context, guideStore)
            true
        } catch (cause: CancellationException) {
            throw cause
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        val KEY = JobKey.EventKey(
            id = "TIMELINE_GUIDE_STORY_UPDATED",
            gcsEventType = UniversalEventType.TIMELINE_GUIDE_STORY_UPDATED
        )

        val FACTORY = TimelineGuideStoryUpdatedJobFactory()
    }
}
