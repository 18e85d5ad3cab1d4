/*
 * Deletes one user as a user action, hides loading whether or not the call throws, and shows an
 * error message only for an error result.
 */
package app.welrevik.continuation

import contactdeletion.DeleteSource
import contacterror.deleteUserErrorMessage
import contactresult.DeleteUserResult

internal suspend fun OALongClickBehaviorHomeV2.DeleteUserCoroutine(userId: String) {
    val result = try {
        getUseCase
            .value
            .deleteUser(
                userId,
                DeleteSource.USER_ACTION)
    } finally {
        view.hideLoading()
    }
    when (result) {
        is DeleteUserResult.Success -> {}
        is DeleteUserResult.Error ->
            view.showError(deleteUserErrorMessage(result.reason))
    }
}
