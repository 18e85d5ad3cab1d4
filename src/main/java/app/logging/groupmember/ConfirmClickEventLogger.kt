/*
 * Sends one click tracking event, with the OK action, for the individual setting popup screen.
 * logEvent reads the counts and subprofile setting status from the view model, turns them into
 * strings, merges in the common log parameters and sends the result through the logger's tracker.
 */
package app.logging.groupmember

import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams
import tracking.TrackingEvent
import kotlin.Pair

/**
 * Logs the event when a user taps the OK button on the confirmation dialog.
 */
class ConfirmClickEventLogger(private val viewModel: CreateNewGroupViewModel) {

    suspend fun logConfirmationDialogConfirmClickEvent() {
        logEvent(OK_CLICK_ACTION)
    }

    private suspend fun logEvent(action: GroupMemberLogParams.LogAction) {
        val logger = viewModel.logger
        // Built fresh on each call, so the counts match the view model at tap time; Map plus lets
        // a common param replace a duplicate key.
        val extra = mapOf(
            Pair(GroupMemberLogParams.LogParamKey.USER_AMOUNT, viewModel.getUserCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT, viewModel.getSubprofileCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS, viewModel.isSubprofileSettingEnabled().toString())
        ) + viewModel.commonLogParamsProvider.getCommonLogParams().toMap()
        logger.tracker.send(
            TrackingEvent.Click(
                GroupMemberLogParams.category,
                GroupMemberLogParams.LogScreen.INDIVIDUAL_SETTING_POPUP,
                action,
                params = extra
            )
        )
    }

    companion object {

        private val OK_CLICK_ACTION = GroupMemberLogParams.LogAction.OK
    }
}
