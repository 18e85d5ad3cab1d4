package jobkey

import eventtype.GcsEventType
import eventtype.UniversalEventType

/**
 * Identifies a job and the event type that triggers it.
 */
sealed class JobKey {
    abstract val id: String
    abstract val gcsEventType: Enum<*>

    data class EventKey(override val id: String, override val gcsEventType: UniversalEventType) : JobKey()

    data class GcsKey(override val id: String, override val gcsEventType: GcsEventType) : JobKey()
}
