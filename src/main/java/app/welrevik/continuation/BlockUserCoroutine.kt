/*
 * Blocks one user through the use case, hides loading whether or not the call throws, and on an
 * error result shows a message mapped from its reason.
 */
package app.welrevik.continuation

import contactresult.BlockUserResult
import jp.quatenex.line.androih.util.ErrorMessages

internal suspend fun OALongClickBehaviorHomeV2.BlockUserCoroutine(userId: String) {
    val result = try {
        getUseCase
            .value
            .blockUser(
                userId)
    } finally {
        // This runs even if blockUser throws; the exception then skips the when below.
        view.hideLoading()
    }
    when (result) {
        is BlockUserResult.Error -> {
            val message = when (result.reason) {
                BlockUserResult.Reason.NETWORK ->
                    ErrorMessages.Type.Network
                BlockUserResult.Reason.INVALID_TARGET_USER ->
                    ErrorMessages.Type.InvalidTargetUser
                // Malformed requests are reported as server errors.
                BlockUserResult.Reason.MALFORMED_REQUEST, BlockUserResult.Reason.SERVER ->
                    ErrorMessages.Type.Server
            }
            view.showError(message)
        }
        is BlockUserResult.Success -> {}
    }
}
