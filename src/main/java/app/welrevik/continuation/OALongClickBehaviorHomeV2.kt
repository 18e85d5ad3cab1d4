/*
 * Launches block, delete, hide and favourite actions for an official account's home row on the
 * class's own background scope, with ContactUseCase made lazily.
 */
package app.welrevik.continuation

import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import servicelocator.ServiceKey

/**
 * The long-click menu of an official account's row on the home tab: block, delete, favourite and
 * hide.
 */
class OALongClickBehaviorHomeV2(val view: OALongClickView) {
    class ContactRow(val id: String)

    val getUseCase = lazy { ContactUseCase(BackendServer.get().contacts) }

    /**
     * With a SupervisorJob, one failed action does not cancel the rest; the actions run on
     * Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Block, delete and hide go through withLoading, so they show loading first; favourite
     * launches without it.
     */
    fun onBlockClick(userId: String) = withLoading { BlockUserCoroutine(userId) }

    fun onDeleteClick(userId: String) = withLoading { DeleteUserCoroutine(userId) }

    fun onHideClick(userId: String) = withLoading { HideUserV2Coroutine(userId) }

    fun onFavoriteClick(item: ContactRow, isFavorite: Boolean): Job =
        scope.launch { FavoriteClickV2Coroutine(item, isFavorite) }

    /**
     * showLoading runs on the caller's thread before the launch, and the action runs afterwards on
     * the scope.
     */
    private fun withLoading(action: suspend () -> Unit): Job {
        view.showLoading()
        return scope.launch { action() }
    }

    companion object {
        val KEY = ServiceKey { OALongClickBehaviorHomeV2(OALongClickView(it)) }
    }
}
