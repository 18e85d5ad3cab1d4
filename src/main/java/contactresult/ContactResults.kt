/*
 * Four sealed results share one shape: a Success object, or an Error that carries a Reason. Only
 * the block and favorite reasons include MALFORMED_REQUEST, so an exhaustive when over them must
 * handle that case, and the delete and hide mappings have no such case.
 */
package contactresult

/** The answers of the contact changes: success, or an error with its reason. */
sealed class BlockUserResult {
    object Success : BlockUserResult()
    data class Error(val reason: Reason) : BlockUserResult()
    enum class Reason { NETWORK, INVALID_TARGET_USER, MALFORMED_REQUEST, SERVER }
}

sealed class DeleteUserResult {
    object Success : DeleteUserResult()
    data class Error(val reason: Reason) : DeleteUserResult()
    enum class Reason { NETWORK, INVALID_TARGET_USER, SERVER }
}

sealed class FavoriteResult {
    object Success : FavoriteResult()
    data class Error(val reason: Reason) : FavoriteResult()
    enum class Reason { NETWORK, INVALID_TARGET_USER, MALFORMED_REQUEST, SERVER }
}

sealed class HideUserResult {
    object Success : HideUserResult()
    data class Error(val reason: Reason) : HideUserResult()
    enum class Reason { NETWORK, INVALID_TARGET_USER, SERVER }
}
