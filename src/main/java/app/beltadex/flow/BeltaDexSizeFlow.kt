/*
 * Re-emits the size of each list the mutable state flow holds, beginning with its current value
 * when collected.
 */
package app.beltadex.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeltaDexSizeFlow(
    private val upstream: MutableStateFlow<out List<*>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { list ->
            collector.emit(list.size)
        }
    }
}
