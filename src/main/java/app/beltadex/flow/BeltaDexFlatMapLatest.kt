package app.beltadex.flow

import jp.quatenex.line.androih.activity.beltadex.BeltaDexViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches to the full list when the query is empty, otherwise to a search flow for the query.
 */
class BeltaDexFlatMapLatest(
    private val viewModel: BeltaDexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: String) {
        // An empty query shows the whole list; any other text, even whitespace, starts a search
        // for that text.
        val flow = if (value.isEmpty()) {
            BeltaDexEmptyQueryFlow(viewModel.beltaDex)
        } else {
            kotlinx.coroutines.flow.flow(BeltaDexSearchFlowBlock(value, viewModel, null))
        }
        flow.collect(collector)
    }
}
