/*
 * Mirrors a chat removal locally. After a check against the database, it deletes the chat's
 * messages, then the chat row, then its cached thumbnails, and then broadcasts the removal.
 * deleteChatIfNeeded is a state machine with five suspension points, and each label resumes at the
 * step after the one that suspended. shouldDeleteChat is a separate suspend call that asks the
 * database, on the IO dispatcher, for a decision based on param1 and param2.
 */
package app.talravex.handler;

import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcasts;
import chatdb.DatabaseHelper;
import chatdb.ThumbnailFileCache;
import processor.OperationContext;
import processor.OperationHandler;
import talk.Operation;
import talk.OperationType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles SEND_CHAT_REMOVED: the user removed chat param1 when its last message was param2. The
 * chat goes here too, with its messages and thumbnails, unless a newer message came since.
 */
public final class SendChatRemovedOperations extends OperationHandler {
    public final Context context;
    public final DatabaseHelper database;
    public final ThumbnailFileCache fileCache;

    public SendChatRemovedOperations(Context context, DatabaseHelper database, ThumbnailFileCache fileCache) {
        super(OperationType.SEND_CHAT_REMOVED);
        this.context = context;
        this.database = database;
        this.fileCache = fileCache;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        return handled(c -> deleteChatIfNeeded(operation, c), continuation);
    }

    public final Object deleteChatIfNeeded(Operation operation, Continuation<? super Unit> continuation) {
        DeleteChatIfNeededContinuation cont = continuation instanceof DeleteChatIfNeededContinuation && (((DeleteChatIfNeededContinuation) continuation).label & 0x80000000) != 0
                ? (DeleteChatIfNeededContinuation) continuation : new DeleteChatIfNeededContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Saved before the first suspension because every later lambda reads cont.chatId
                // rather than the operation.
                cont.chatId = operation.param1;
                cont.label = 1;
                result = shouldDeleteChat(operation, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // A false answer stops before any delete, so nothing changes and no broadcast is
                // sent.
                if (!(Boolean) result) {
                    return Unit.INSTANCE;
                }
                cont.label = 2;
                // The steps run strictly in order, each waiting for the previous one. A failure in
                // any step is thrown there, so none of the later steps run, including the
                // broadcast.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.deleteMessages(cont.chatId), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                cont.label = 3;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.deleteChat(cont.chatId), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                cont.label = 4;
                // The thumbnail files are removed through the cache's store after the database
                // rows, keyed by the same chat id.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> fileCache.store.deleteChat(cont.chatId), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 4:
                ResultKt.throwOnFailure(result);
                cont.label = 5;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                    // Here, context is the handler's Android Context field, not the
                    // OperationContext given to handle. The intent carries the chat id under the
                    // extra "chatId" and is sent only after all three deletes.
                    LocalBroadcasts.send(context, new Intent("jp.quatenex.line.androih.common.SEND_CHAT_REMOVED").putExtra("chatId", cont.chatId));
                    return Unit.INSTANCE;
                }, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 5:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public final Object shouldDeleteChat(Operation operation, Continuation<? super Boolean> continuation) {
        // Uses the same resumption check as deleteChatIfNeeded, but for this method's own
        // continuation type.
        ShouldDeleteChatContinuation cont = continuation instanceof ShouldDeleteChatContinuation && (((ShouldDeleteChatContinuation) continuation).label & 0x80000000) != 0
                ? (ShouldDeleteChatContinuation) continuation : new ShouldDeleteChatContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.shouldDeleteChat(operation.param1, operation.param2), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // The database's Boolean is returned unchanged to the caller's case 1, which
                // unboxes it.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
