package app.beltadex.model

import contactitem.ContactItem

/**
 * The friend list's state: whether the items are still loading, the items and the query they
 * answer (empty for the whole list).
 */
data class BeltaDexState(val isLoading: Boolean, val items: List<ContactItem>, val query: String)
