/*
 * Names the StateFlow type that carries the friend list's loading flag, items and query.
 */
package app.beltadex.flow

import app.beltadex.model.BeltaDexState
import kotlinx.coroutines.flow.StateFlow

typealias BeltaDexStateFlow = StateFlow<BeltaDexState>
