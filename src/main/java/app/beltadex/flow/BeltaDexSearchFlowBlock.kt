package app.beltadex.flow

import app.beltadex.model.BeltaDexState
import jp.quatenex.line.androih.activity.beltadex.BeltaDexViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The search for [query]: a loading state, then the friends whose name holds the query, again
 * each time the friends change.
 */
class BeltaDexSearchFlowBlock(
    private val query: String,
    private val viewModel: BeltaDexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<BeltaDexState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BeltaDexState>) {
        collector.emit(BeltaDexState(true, emptyList(), query))
        viewModel.beltaDex.collect { friends ->
            collector.emit(BeltaDexState(false, friends.filter { it.contact.displayName.contains(query, ignoreCase = true) }, query))
        }
    }
}
