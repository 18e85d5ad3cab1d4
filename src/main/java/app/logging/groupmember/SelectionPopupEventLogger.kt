/*
 * Sends one view tracking event for the individual setting dropdown screen when it is shown.
 * logEvent gathers user and subprofile counts and the setting status from the view model, merges
 * in the common log parameters and sends a View event through the logger's tracker.
 */
package app.logging.groupmember

import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams
import screenview.ScreenView
import tracking.TrackingEvent
import kotlin.Pair

/**
 * Logs the view event of the individual setting dropdown.
 */
class SelectionPopupEventLogger(private val viewModel: CreateNewGroupViewModel) {

    suspend fun logSelectionPopupCustomViewEvent() {
        logEvent(CUSTOM_VIEW_ACTION)
    }

    private suspend fun logEvent(action: ScreenView.Type) {
        val logger = viewModel.logger
        val extra = mapOf(
            Pair(GroupMemberLogParams.LogParamKey.USER_AMOUNT, viewModel.getUserCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT, viewModel.getSubprofileCount().toString()),
            Pair(GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS, viewModel.isSubprofileSettingEnabled().toString())) +
            viewModel.commonLogParamsProvider.getCommonLogParams().toMap()
        // Shares the dropdown screen with the profile selection logger, but is sent as a View with
        // the VIEW type rather than as a Click.
        logger.tracker.send(
            TrackingEvent.View(
                GroupMemberLogParams.category,
                GroupMemberLogParams.LogScreen.INDIVIDUAL_SETTING_DROPDOWN,
                action,
                params = extra)
        )
    }

    companion object {

        private val CUSTOM_VIEW_ACTION = ScreenView.Type.VIEW
    }
}
