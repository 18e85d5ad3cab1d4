package jp.quatenex.line.androih.activity.group.member

import analytics.AnalyticsEndpoint
import kotlinx.coroutines.flow.MutableStateFlow
import servicelocator.ServiceKey
import tracking.Tracker
import java.util.concurrent.ConcurrentHashMap

/**
 * The create-group member screen's state: the members picked, the user's subprofiles and whether
 * the group gets its own subprofile, with the logger and common params its events carry.
 */
class CreateNewGroupViewModel(val logger: Logger) {
    val selectedUserIds = MutableStateFlow<Set<String>>(emptySet())

    val subprofileIds = MutableStateFlow<List<String>>(emptyList())

    val subprofileSetting = MutableStateFlow(false)

    val commonLogParamsProvider = CommonLogParamsProvider()

    fun getUserCount() = selectedUserIds.value.size

    fun getSubprofileCount() = subprofileIds.value.size

    fun isSubprofileSettingEnabled() = subprofileSetting.value

    class Logger(val tracker: Tracker)

    /**
     * The params every event of the screen carries, set by the screen.
     */
    class CommonLogParamsProvider {
        val params: MutableMap<Enum<*>, String> = ConcurrentHashMap()

        fun getCommonLogParams(): Map<Enum<*>, String> = params
    }

    companion object {
        val KEY = ServiceKey { CreateNewGroupViewModel(Logger(Tracker(AnalyticsEndpoint.get()))) }
    }
}
