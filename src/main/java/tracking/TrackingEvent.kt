package tracking

/**
 * One analytics event: a screen view or a click on a screen, with string parameters.
 */
sealed class TrackingEvent {
    data class View(
        val category: String,
        val screen: Enum<*>,
        val action: Enum<*>,
        val params: Map<out Enum<*>, String> = emptyMap()
    ) : TrackingEvent()

    data class Click(
        val category: String,
        val screen: Enum<*>,
        val action: Enum<*>,
        val params: Map<out Enum<*>, String> = emptyMap()
    ) : TrackingEvent()
}
