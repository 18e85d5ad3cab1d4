package processor

import android.content.Context
import android.util.Log
import app.talravex.handler.*
import backend.BackendServer
import chatdb.DatabaseHelper
import chatdb.ThumbnailFileCache
import component.ComponentKey
import event.EventSink
import kotlinx.coroutines.*
import notification.Notifier
import permission.PermissionChecker
import talk.Operation
import talk.OperationType

class OperationContext

/** Handles the server's talk operations of one type. */
abstract class OperationHandler(@JvmField val type: OperationType) {
    abstract suspend fun handle(context: OperationContext, operation: Operation): Result

    protected suspend fun handled(work: suspend () -> Any?): Result {
        work()
        return Result.Handled(true)
    }

    sealed class Result {
        /** False when the operation was not the handler's to take. */
        data class Handled(val handled: Boolean) : Result()
    }
}

/** Holds one handler per operation type and processes the operations the server holds for this client. */
class OperationProcessor(context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val handlers: Map<OperationType, OperationHandler>

    init {
        val database = DatabaseHelper()
        val fileCache = ThumbnailFileCache(context)
        handlers = listOf(
            ChatRoomBgmOperations(database),
            UpdateChatRoomBgmOperations(database),
            SendContentOperations(database),
            SendChatRemovedOperations(context, database, fileCache),
            ProfileOperations(database),
            PaymentEventOperations(database),
            ContentPreviewOperations(context, database, fileCache),
            StickerExpiryCheckOperation(database, Notifier(context), EventSink(context), PermissionChecker()),
        ).associateBy { it.type }
    }

    /** Fetches the waiting operations and processes them one after another, in revision order; a failed one is logged. */
    fun start(): Job = scope.launch {
        for (operation in BackendServer.get().talk.fetchOperations()) {
            runCatching { process(operation) }.onFailure { Log.w("OperationProcessor", "${operation.type} ${operation.revision} failed", it) }
        }
    }

    /** Hands the operation to the handler of its type; null when no handler takes that type. */
    suspend fun process(operation: Operation): OperationHandler.Result? =
        handlers[operation.type]?.handle(OperationContext(), operation)

    companion object {
        @JvmField
        val KEY = object : ComponentKey<OperationProcessor>() {
            override fun create(context: Context) = OperationProcessor(context)
        }
    }
}
