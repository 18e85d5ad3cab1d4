/*
 * Waits on the reward store for a reward item, then reports true. The event key and a single
 * shared factory instance live in the companion.
 */
package app.notification.jobs

import eventtype.UniversalEventType
import jobkey.JobKey
import reward.RewardStore

/**
 * EVENT Job: Activity Reward Existence exists
 */
internal class ActivityRewardEventJob(
    private val rewardStore: RewardStore
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        // The result does not depend on the store's state, so true means only that this wait
        // returned without throwing.
        rewardStore.awaitRewardItem()
        return true
    }

    companion object {
        val KEY = JobKey.EventKey(
            id = "VOOM_ACTIVITY_REWARD_ITEM_EXIST",
            gcsEventType = UniversalEventType.VOOM_ACTIVITY_REWARD_ITEM_EXIST
        )
        val FACTORY = ActivityRewardEventJobFactory()
    }
}
