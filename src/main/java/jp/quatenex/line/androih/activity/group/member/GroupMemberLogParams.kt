/*
 * Holds the create-group member screen's analytics names: one category string and enums naming
 * param keys, screens and actions.
 */
package jp.quatenex.line.androih.activity.group.member

/**
 * The analytics vocabulary of the create-group member screen.
 */
object GroupMemberLogParams {
    const val category = "create_group_member"

    enum class LogParamKey { USER_AMOUNT, SUBPROFILE_AMOUNT, SUBPROFILE_SETTING_STATUS }

    enum class LogScreen { NONFRIENDS_SETTING_TOAST, INDIVIDUAL_SETTING_POPUP, INDIVIDUAL_SETTING_DROPDOWN }

    enum class LogAction { CANCEL, OK, SELECT_PROFILE }
}
