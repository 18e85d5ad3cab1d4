/*
 * Converts each upstream state into a Friends section built from that state's items and query,
 * plus a constant 1 and a selected index. Every state yields exactly one section, and the current
 * state is emitted first when collection starts.
 */
package app.beltadex.flow

import app.beltadex.model.BeltaDexHeader
import app.beltadex.model.BeltaDexSection
import app.beltadex.model.BeltaDexState
import kotlinx.coroutines.flow.StateFlow
import jp.quatenex.line.androih.activity.beltadex.BeltaDexViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OaFriendListFlow(
    private val upstream: StateFlow<BeltaDexState>,
    private val viewModel: BeltaDexViewModel
) : Flow<BeltaDexSection> {
    override suspend fun collect(collector: FlowCollector<BeltaDexSection>) {
        upstream.collect { data ->
            val searchQuery = data.query
            val friends = data.items
            // Example: an empty query selects the Friends ordinal, while query "x" selects 0.
            val selectedIndex = if (searchQuery.isEmpty()) BeltaDexSection.Type.Friends.ordinal else 0
            
            // A header with the item count precedes a non-empty list
            val groupedList = buildList<Any> {
                if (friends.isNotEmpty()) {
                    add(BeltaDexHeader(BeltaDexSection.Type.Friends.titleRes, friends.size))
                }
                // With 3 items the list holds the header and then the 3 items; with no items the
                // list is empty.
                addAll(friends)
            }

            collector.emit(
                BeltaDexSection(
                    BeltaDexSection.Type.Friends,
                    groupedList,
                    data.query,
                    1,
                    selectedIndex
                )
            )
        }
    }
}
