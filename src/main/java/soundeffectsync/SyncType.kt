package soundeffectsync

/** What a sound effect sync takes from the server. */
enum class SyncType { SYNC_ALL }
