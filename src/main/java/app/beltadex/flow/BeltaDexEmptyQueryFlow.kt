package app.beltadex.flow

import app.beltadex.model.BeltaDexState
import contactitem.ContactItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The whole friend list, as a loaded state without a query, each time the friends change.
 */
class BeltaDexEmptyQueryFlow(
    private val friends: StateFlow<List<ContactItem>>
) : Flow<BeltaDexState> {
    override suspend fun collect(collector: FlowCollector<BeltaDexState>) {
        friends.collect { list ->
            collector.emit(BeltaDexState(false, list, ""))
        }
    }
}
