/*
 * Sends one view tracking event for the non-friends setting toast, tagged with member counts and
 * the subprofile setting status read from the shared view model. The public method fixes the
 * action and passes it to logEvent, which builds the parameters and hands them to the tracker on
 * the view model's logger.
 */
package app.logging.groupmember

import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams
import screenview.ScreenView
import tracking.TrackingEvent
import kotlin.Pair

/**
 * Logs the view event of the non-friends setting toast.
 */
class AddFriendToastEventLogger(private val viewModel: CreateNewGroupViewModel) {

    suspend fun logAddFriendToastCustomViewEvent() {
        logEvent(CUSTOM_VIEW_ACTION)
    }

    private suspend fun logEvent(action: ScreenView.Type) {
        val logger = viewModel.logger
        // Values are turned into strings, so 3 users becomes "3" and the setting becomes "true" or
        // "false"; with Map plus, the common params replace any duplicate key.
        val extra = mapOf(
            Pair(GroupMemberLogParams.LogParamKey.USER_AMOUNT, viewModel.getUserCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT, viewModel.getSubprofileCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS, viewModel.isSubprofileSettingEnabled().toString())) +
            viewModel.commonLogParamsProvider.getCommonLogParams().toMap()
        logger.tracker.send(
            TrackingEvent.View(
                GroupMemberLogParams.category,
                GroupMemberLogParams.LogScreen.NONFRIENDS_SETTING_TOAST,
                action,
                params = extra)
        )
    }

    companion object {

        private val CUSTOM_VIEW_ACTION = ScreenView.Type.VIEW
    }
}
