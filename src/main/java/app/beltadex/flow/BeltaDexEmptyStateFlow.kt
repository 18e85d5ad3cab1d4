/*
 * Emits, for each upstream state, whether loading has finished with a non-empty query and no
 * items.
 */
package app.beltadex.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeltaDexEmptyStateFlow(
    private val upstream: BeltaDexStateFlow
) : Flow<Boolean> {
    /**
     * Each upstream value yields one Boolean, with no filtering of repeated values.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { data ->
            val isEmpty = !data.isLoading && data.items.isEmpty() && data.query.length > 0
            collector.emit(isEmpty)
        }
    }
}
