package app.beltadex.flow

import app.beltadex.model.BeltaDexState
import ht8.r2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeltaDexSearchEmptyFlow(
    private val upstream: r2_2<BeltaDexState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { data ->
            val isEmpty = !data.isLoading && data.items.isEmpty() && data.query.length > 0
            collector.emit(isEmpty)
        }
    }
}
