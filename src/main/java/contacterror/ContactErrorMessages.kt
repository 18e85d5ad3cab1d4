/*
 * Maps delete and hide failure reasons to the error message types to show, each reason to its
 * like-named type.
 */
package contacterror

import contactresult.DeleteUserResult
import contactresult.HideUserResult
import jp.quatenex.line.androih.util.ErrorMessages

/**
 * The when lists every Reason and has no else, so adding a reason will not compile until it is
 * mapped here.
 */
fun deleteUserErrorMessage(reason: DeleteUserResult.Reason): ErrorMessages.Type = when (reason) {
    DeleteUserResult.Reason.NETWORK -> ErrorMessages.Type.Network
    DeleteUserResult.Reason.INVALID_TARGET_USER -> ErrorMessages.Type.InvalidTargetUser
    DeleteUserResult.Reason.SERVER -> ErrorMessages.Type.Server
}

fun hideUserErrorMessage(reason: HideUserResult.Reason): ErrorMessages.Type = when (reason) {
    HideUserResult.Reason.NETWORK -> ErrorMessages.Type.Network
    HideUserResult.Reason.INVALID_TARGET_USER -> ErrorMessages.Type.InvalidTargetUser
    HideUserResult.Reason.SERVER -> ErrorMessages.Type.Server
}
