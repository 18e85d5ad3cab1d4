/*
 * Builds the friend list from one snapshot of the backend's contacts plus a search query. Each
 * query change runs BeltaDexFlatMapLatest, and its emissions become state. The section, empty and
 * search-empty flows are built from state, while size is built from the friend list itself.
 */
package jp.quatenex.line.androih.activity.beltadex

import app.beltadex.flow.BeltaDexEmptyStateFlow
import app.beltadex.flow.BeltaDexFlatMapLatest
import app.beltadex.flow.BeltaDexSearchEmptyFlow
import app.beltadex.flow.BeltaDexSizeFlow
import app.beltadex.flow.OaFriendListFlow
import app.beltadex.model.BeltaDexState
import backend.BackendServer
import contactitem.ContactItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import servicelocator.ServiceKey

/**
 * The friend list: the friends ([beltaDex], the user's contacts that are not blocked, hidden or
 * deleted, by name), the query, the state the query makes of them and
 * the flows the list shows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BeltaDexViewModel {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Read once when the model is made. Contacts that are blocked, hidden or have deletedBy set
     * are dropped, and the rest are sorted by display name.
     */
    val beltaDex = MutableStateFlow(BackendServer.get().contacts.getContacts()
        .filterValues { !it.blocked && !it.hidden && it.deletedBy == null }
        .map { (mid, contact) -> ContactItem(ContactItem.Contact(mid, contact.displayName)) }
        .sortedBy { it.contact.displayName })

    val query = MutableStateFlow("")

    /**
     * transformLatest cancels the work for a query as soon as a newer query arrives. Eagerly
     * starts collecting in the default-dispatcher scope at construction, and the given state is
     * the value until the first emission.
     */
    val state: StateFlow<BeltaDexState> = query
        .transformLatest(BeltaDexFlatMapLatest(this)::invoke)
        .map { it as BeltaDexState }
        .stateIn(scope, SharingStarted.Eagerly, BeltaDexState(true, emptyList(), ""))

    val section = OaFriendListFlow(state, this)

    val emptyState = BeltaDexEmptyStateFlow(state)

    val searchEmpty = BeltaDexSearchEmptyFlow(state)

    val size = BeltaDexSizeFlow(beltaDex)

    companion object {
        val KEY = ServiceKey { BeltaDexViewModel() }
    }
}
