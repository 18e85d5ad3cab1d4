/*
 * Hides a user by raw id, always hides loading afterwards, even when the call throws, and shows a
 * mapped message only for an error result.
 */
package app.welrevik.continuation

import contacterror.hideUserErrorMessage
import contactresult.HideUserResult

internal suspend fun OALongClickBehaviorHomeV2.HideUserV2Coroutine(userId: String) {
    val result = try {
        getUseCase
            .value
            .hideUser(
                userId)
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
