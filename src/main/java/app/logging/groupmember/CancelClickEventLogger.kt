/*
 * Sends one click tracking event, with the cancel action, for the individual setting popup screen.
 * The parameters combine the view model's user and subprofile counts and setting status with its
 * common log parameters, and the tracker on the view model's logger sends the event.
 */
package app.logging.groupmember

import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams
import tracking.TrackingEvent
import kotlin.Pair

/**
 * Logs the event when a user taps the Cancel button on the confirmation dialog.
 */
class CancelClickEventLogger(private val viewModel: CreateNewGroupViewModel) {

    /**
     * Suspends, so it must run in a coroutine; each call reads the view model again and sends one
     * event.
     */
    suspend fun logConfirmationDialogCancelClickEvent() {
        logEvent(CANCEL_CLICK_ACTION)
    }

    private suspend fun logEvent(action: GroupMemberLogParams.LogAction) {
        val logger = viewModel.logger
        val extra = mapOf(
            Pair(GroupMemberLogParams.LogParamKey.USER_AMOUNT, viewModel.getUserCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT, viewModel.getSubprofileCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS, viewModel.isSubprofileSettingEnabled().toString())) +
            viewModel.commonLogParamsProvider.getCommonLogParams().toMap()
        // Uses the same popup screen as the OK button logger; only the action tells the two taps
        // apart.
        logger.tracker.send(
            TrackingEvent.Click(
                GroupMemberLogParams.category,
                GroupMemberLogParams.LogScreen.INDIVIDUAL_SETTING_POPUP,
                action,
                params = extra)
        )
    }

    companion object {

        private val CANCEL_CLICK_ACTION = GroupMemberLogParams.LogAction.CANCEL
    }
}
