package app.welrevik.continuation

import backend.ContactServer
import contactdeletion.DeleteSource
import contactresult.BlockUserResult
import contactresult.DeleteUserResult
import contactresult.FavoriteResult
import contactresult.HideUserResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.thrift.TException
import org.apache.thrift.transport.TTransportException

/**
 * Makes the contact changes of the long-click menu on the server and answers each with its result.
 */
class ContactUseCase(private val server: ContactServer) {
    suspend fun blockUser(userId: String): BlockUserResult =
        failure { server.block(userId) }?.let { BlockUserResult.Error(BlockUserResult.Reason.valueOf(it)) }
            ?: BlockUserResult.Success

    suspend fun deleteUser(userId: String, source: DeleteSource): DeleteUserResult =
        failure { server.delete(userId, source) }?.let { DeleteUserResult.Error(DeleteUserResult.Reason.valueOf(it)) }
            ?: DeleteUserResult.Success

    suspend fun favorite(id: String, isFavorite: Boolean): FavoriteResult =
        failure { server.setFavorite(id, isFavorite) }?.let { FavoriteResult.Error(FavoriteResult.Reason.valueOf(it)) }
            ?: FavoriteResult.Success

    suspend fun hideUser(userId: String): HideUserResult =
        failure { server.hide(userId) }?.let { HideUserResult.Error(HideUserResult.Reason.valueOf(it)) }
            ?: HideUserResult.Success

    /**
     * Makes the call off the main thread; answers null when it went through, else the name of the
     * reason it failed, which the results' Reasons share; a failed connection is the NETWORK reason.
     */
    private suspend fun failure(call: () -> Unit): String? = withContext(Dispatchers.IO) {
        try {
            call()
            null
        } catch (e: TTransportException) {
            "NETWORK"
        } catch (e: ContactServer.InvalidTargetUserException) {
            "INVALID_TARGET_USER"
        } catch (e: TException) {
            "SERVER"
        }
    }
}
