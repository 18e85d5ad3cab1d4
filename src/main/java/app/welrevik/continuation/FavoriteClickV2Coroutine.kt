/*
 * Updates a row's favorite state by its id and, on an error result, shows a message mapped from
 * the reason; it never calls hideLoading, and exceptions propagate unhandled.
 */
package app.welrevik.continuation

import contactresult.FavoriteResult
import jp.quatenex.line.androih.util.ErrorMessages

internal suspend fun OALongClickBehaviorHomeV2.FavoriteClickV2Coroutine(item: OALongClickBehaviorHomeV2.ContactRow, isFavorite: Boolean) {
    val result = getUseCase
        .value
        .favorite(
            item.id,
            isFavorite)
    // UI処理
    when (result) {
        FavoriteResult.Success -> {
            /* DO NOTHING */
        }
        is FavoriteResult.Error -> {
            val message = when (result.reason) {
                FavoriteResult.Reason.NETWORK ->
                    ErrorMessages.Type.Network
                // An invalid target and a malformed request both map to the generic request-failed
                // message, while only a server reason gets the server message.
                FavoriteResult.Reason.INVALID_TARGET_USER, FavoriteResult.Reason.MALFORMED_REQUEST ->
                    ErrorMessages.Type.RequestFailed
                FavoriteResult.Reason.SERVER ->
                    ErrorMessages.Type.Server
            }
            view.showError(message)
        }
    }
}
