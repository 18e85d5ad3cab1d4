package timelinepref

/** The keys of the timeline's preferences. */
enum class TimelinePrefKey { PREF_KEY_LAST_GROUP_SYNC_TIME }
