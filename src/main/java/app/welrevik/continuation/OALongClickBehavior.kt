/*
 * Starts the hide and favourite actions for an official account's contact row on the class's own
 * background coroutine scope.
 */
package app.welrevik.continuation

import backend.BackendServer
import contactitem.ContactItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import servicelocator.ServiceKey

/**
 * The long-click menu of an official account's row in the contact list: favourite and hide.
 */
class OALongClickBehavior(val view: OALongClickView) {
    /**
     * getUseCase is a Lazy, so the ContactUseCase and its server are obtained on the first read of
     * getUseCase.value, not at construction.
     */
    val getUseCase = lazy { ContactUseCase(BackendServer.get().contacts) }

    /**
     * With a SupervisorJob, one failed launch does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onHideClick(item: ContactItem): Job {
        // Loading is shown before the launch; onFavoriteClick shows none.
        view.showLoading()
        return scope.launch { HideUserCoroutine(item) }
    }

    fun onFavoriteClick(item: ContactItem, isFavorite: Boolean): Job =
        scope.launch { FavoriteClickCoroutine(item, isFavorite) }

    companion object {
        val KEY = ServiceKey { OALongClickBehavior(OALongClickView(it)) }
    }
}
