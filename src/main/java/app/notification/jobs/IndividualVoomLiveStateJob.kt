/*
 * Reacts to a live state change event. When the current user is a follower, it updates the stored
 * live state for the follower role and tells the main activity; otherwise it does nothing.
 */
package app.notification.jobs

import android.content.Context
import eventtype.UniversalEventType
import follower.FollowerUtils
import jobkey.JobKey
import jp.quatenex.line.androih.activity.main.MainActivity
import livestate.LiveStateStore
import voom.UserRole

/**
 * EVENT Job: Individual VOOM Live State changed
 */
internal class IndividualVoomLiveStateJob(
    private val context: Context,
    private val liveStateStore: LiveStateStore
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        // Returning false here skips both the store update and the activity notification.
        if (!FollowerUtils.isFollower(context)) {
            return false
        }

        liveStateStore.updateLiveState(UserRole.FOLLOWER)
        MainActivity.notifyLiveStateChanged()

        return true
    }

    companion object {
        val KEY = JobKey.EventKey(
            id = "INDIVIDUAL_VOOM_LIVE_STATE_CHANGED",
            gcsEventType = UniversalEventType.VOOM_LIVE_STATE_CHANGED
        )

        val FACTORY = IndividualVoomLiveStateJobFactory()
    }
}
