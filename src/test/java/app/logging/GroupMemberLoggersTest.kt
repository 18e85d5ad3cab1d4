/*
 * Checks that the group member loggers send their events to the analytics endpoint, with
 * parameters taken from the view model's selected users, subprofiles and subprofile setting.
 */
package app.logging

import analytics.AnalyticsEndpoint
import app.logging.groupmember.AddFriendToastEventLogger
import app.logging.groupmember.CancelClickEventLogger
import app.logging.groupmember.ConfirmClickEventLogger
import app.logging.groupmember.ProfileSelectionEventLogger
import app.logging.groupmember.SelectionPopupEventLogger
import component.ComponentProvider
import jp.quatenex.line.androih.activity.group.member.CreateNewGroupViewModel
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.LogAction
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.LogParamKey.SUBPROFILE_AMOUNT
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.LogParamKey.SUBPROFILE_SETTING_STATUS
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.LogParamKey.USER_AMOUNT
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.LogScreen
import jp.quatenex.line.androih.activity.group.member.GroupMemberLogParams.category
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screenview.ScreenView
import tracking.TrackingEvent

@RunWith(RobolectricTestRunner::class)
class GroupMemberLoggersTest {
    private val vm by lazy { ComponentProvider.get(RuntimeEnvironment.getApplication(), CreateNewGroupViewModel.KEY) }

    @Test
    fun fiveEventsReachEndpoint() = runBlocking {
        // Three users, one subprofile and the setting turned on give the parameters "3", "1" and
        // "true" expected below.
        vm.selectedUserIds.value = setOf("u1", "u2", "u3")
        vm.subprofileIds.value = listOf("p1")
        vm.subprofileSetting.value = true
        // Each logger sends one event, and the endpoint keeps them in call order, which the list
        // comparison depends on.
        AddFriendToastEventLogger(vm).logAddFriendToastCustomViewEvent()
        SelectionPopupEventLogger(vm).logSelectionPopupCustomViewEvent()
        ProfileSelectionEventLogger(vm).logProfileSelectionClickEvent()
        CancelClickEventLogger(vm).logConfirmationDialogCancelClickEvent()
        ConfirmClickEventLogger(vm).logConfirmationDialogConfirmClickEvent()
        val p = mapOf(USER_AMOUNT to "3", SUBPROFILE_AMOUNT to "1", SUBPROFILE_SETTING_STATUS to "true")
        // The two custom-view loggers send View events with ScreenView.Type.VIEW as their action;
        // the three click loggers send Click events with their LogAction.
        assertEquals(listOf(
            TrackingEvent.View(category, LogScreen.NONFRIENDS_SETTING_TOAST, ScreenView.Type.VIEW, p),
            TrackingEvent.View(category, LogScreen.INDIVIDUAL_SETTING_DROPDOWN, ScreenView.Type.VIEW, p),
            TrackingEvent.Click(category, LogScreen.INDIVIDUAL_SETTING_DROPDOWN, LogAction.SELECT_PROFILE, p),
            TrackingEvent.Click(category, LogScreen.INDIVIDUAL_SETTING_POPUP, LogAction.CANCEL, p),
            TrackingEvent.Click(category, LogScreen.INDIVIDUAL_SETTING_POPUP, LogAction.OK, p)
        ), AnalyticsEndpoint.get().received)
    }

    @Test
    fun commonParamWinsOverSameKey() = runBlocking {
        // A common parameter under USER_AMOUNT replaces the value the logger would take from the
        // selected users.
        vm.commonLogParamsProvider.params[USER_AMOUNT] = "42"
        ConfirmClickEventLogger(vm).logConfirmationDialogConfirmClickEvent()
        // single requires this to be the only event the endpoint holds in this test.
        val event = AnalyticsEndpoint.get().received.single() as TrackingEvent.Click
        // With no subprofiles or setting given, the amount reads "0" and the status reads "false".
        assertEquals(mapOf(USER_AMOUNT to "42", SUBPROFILE_AMOUNT to "0", SUBPROFILE_SETTING_STATUS to "false"), event.params)
    }
}
