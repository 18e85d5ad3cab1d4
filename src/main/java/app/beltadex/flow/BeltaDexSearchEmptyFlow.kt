/*
 * Emits, for each state, whether a finished search for a non-empty query found no items.
 */
package app.beltadex.flow

import app.beltadex.model.BeltaDexState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeltaDexSearchEmptyFlow(
    private val upstream: StateFlow<BeltaDexState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { data ->
            val isEmpty = !data.isLoading && data.items.isEmpty() && data.query.length > 0
            // Example: query "ab", not loading and no items gives true, while an empty query gives
            // false.
            collector.emit(isEmpty)
        }
    }
}
