package settingkey;

/** The keys of the app's settings in setting.SettingStore. */
public enum SettingKey {
    /** The call-history tab's missed-call count, as text. */
    APP_CALLHISTORY_TAB_BADGECOUNT,
    /** The id of the theme whose upgrade is pending. */
    THEME_NEED_UPGRADE_TARGET_ID,
    /** The version, as text, the pending theme upgrade is for. */
    THEME_NEED_UPGRADE_TARGET_VERSION
}
