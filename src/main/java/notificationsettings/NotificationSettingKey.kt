package notificationsettings

/** The keys of the notification settings. */
enum class NotificationSettingKey { LAST_UPGRADE_TIME, HOME_NOTIFICATION }
