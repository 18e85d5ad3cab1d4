package app.beltadex.model

import jp.quatenex.line.androih.R

/**
 * One section of the friend list: its items (a header, then the rows), the query they answer,
 * the columns they are laid out in and the index of the selected tab.
 */
data class BeltaDexSection(
    val type: Type,
    val items: List<Any>,
    val query: String,
    val columnCount: Int,
    val selectedIndex: Int
) {
    /**
     * The tabs in order; a search shows its results under the first.
     */
    enum class Type(val titleRes: Int) {
        All(R.string.beltadex_section_all),
        Friends(R.string.beltadex_section_friends)
    }
}
