package screenview

/**
 * The kinds of screen-view events.
 */
object ScreenView {
    enum class Type { VIEW }
}
