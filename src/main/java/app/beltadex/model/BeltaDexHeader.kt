package app.beltadex.model

/**
 * The header row of a section: its title and how many items follow.
 */
data class BeltaDexHeader(val titleRes: Int, val count: Int)
