/*
 * Hides the item's contact by its mid, hides loading even if the call throws, and shows a message
 * from hideUserErrorMessage only on an error result.
 */
package app.welrevik.continuation

import contacterror.hideUserErrorMessage
import contactitem.ContactItem
import contactresult.HideUserResult

internal suspend fun OALongClickBehavior.HideUserCoroutine(item: ContactItem) {
    // async
    val result = try {
        getUseCase
            .value
            .hideUser(item.contact.mid)
    } finally {
        view.hideLoading()
    }
    // UI
    when (result) {
        is HideUserResult.Error ->
            view.showError(hideUserErrorMessage(result.reason))
        is HideUserResult.Success -> {}
    }
}
