/*
 * Builds the reward job for a context by looking up the application's reward store, and reports
 * the same key as the job.
 */
package app.notification.jobs

import android.content.Context
import reward.RewardStore
import servicelocator.injectApplicationService

internal class ActivityRewardEventJobFactory : UniversalEventJobFactory {
    override fun create(context: Context): UniversalEventJob {
        return ActivityRewardEventJob(
            rewardStore = context.injectApplicationService(RewardStore.SERVICE_KEY)
        )
    }

    override val key = ActivityRewardEventJob.KEY
}
