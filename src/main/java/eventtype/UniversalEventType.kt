package eventtype

/**
 * The universal events the server delivers to this client. Each runs the job keyed by it.
 */
enum class UniversalEventType {
    VOOM_ACTIVITY_REWARD_ITEM_EXIST,
    VOOM_LIVE_STATE_CHANGED,
    TIMELINE_GUIDE_STORY_UPDATED,
    TIMELINE_ITEM_EXIST
}
