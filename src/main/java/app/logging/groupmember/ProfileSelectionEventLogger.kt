/*
 * Sends one click tracking event, with the select-profile action, for the individual setting
 * dropdown screen. The public suspend method passes the fixed action to logEvent, which assembles
 * the count and setting parameters plus the common log parameters and sends them through the view
 * model's tracker.
 */
package app.logging.groupmember

import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams
import tracking.TrackingEvent
import kotlin.Pair

/**
 * Logs the event when a user selects a profile in the individual setting dropdown.
 */
class ProfileSelectionEventLogger(private val viewModel: CreateNewGroupViewModel) {

    suspend fun logProfileSelectionClickEvent() {
        logEvent(PROFILE_SELECTION_CLICK_ACTION)
    }

    private suspend fun logEvent(action: GroupMemberLogParams.LogAction) {
        val logger = viewModel.logger
        // For example, 5 users and 2 subprofiles give "5" and "2", and the boolean status becomes
        // "true" or "false".
        val extra = mapOf(
            Pair(GroupMemberLogParams.LogParamKey.USER_AMOUNT, viewModel.getUserCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT, viewModel.getSubprofileCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS, viewModel.isSubprofileSettingEnabled().toString())) +
            viewModel.commonLogParamsProvider.getCommonLogParams().toMap()
        // Sent as a Click, while the dropdown's display is logged as a View by
        // SelectionPopupEventLogger.
        logger.tracker.send(
            TrackingEvent.Click(
                GroupMemberLogParams.category,
                GroupMemberLogParams.LogScreen.INDIVIDUAL_SETTING_DROPDOWN,
                action,
                params = extra)
        )
    }

    companion object {

        private val PROFILE_SELECTION_CLICK_ACTION = GroupMemberLogParams.LogAction.SELECT_PROFILE
    }
}
