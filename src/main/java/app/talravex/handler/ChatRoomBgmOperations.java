/*
 * Turns a background-music change into a system message in the local chat, using two IO steps run
 * by a hand-written suspend state machine. insertSystemMessage first asks whether chat param1
 * exists. Only if it does, it inserts the message built from param1 and param2. The operation is
 * stored in the continuation so the second step can still read it after a suspension.
 */
package app.talravex.handler;

import chatdb.DatabaseHelper;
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
 * Handles NOTIFIED_UPDATE_CHATROOMBGM: another member changed the background music of chat
 * param1 to param2, which shows as a system message when that chat is here.
 */
public final class ChatRoomBgmOperations extends OperationHandler {
    public final DatabaseHelper database;

    public ChatRoomBgmOperations(DatabaseHelper database) {
        super(OperationType.NOTIFIED_UPDATE_CHATROOMBGM);
        this.database = database;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        return handled(c -> insertSystemMessage(operation, c), continuation);
    }

    public final Object insertSystemMessage(Operation operation, Continuation<? super Unit> continuation) {
        // A continuation of this method's own type with the sign bit of label set marks a
        // resumption and is reused. Any other continuation starts a new run wrapped in a fresh
        // one. Clearing the bit leaves only the step number in label.
        BgmSystemMessageContinuation cont = continuation instanceof BgmSystemMessageContinuation && (((BgmSystemMessageContinuation) continuation).label & 0x80000000) != 0
                ? (BgmSystemMessageContinuation) continuation : new BgmSystemMessageContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.operation = operation;
                cont.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.hasChat(operation.param1), cont);
                // If withContext finished without suspending, control falls through into case 1
                // with the answer already in result.
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // When the chat does not exist, handling ends without writing anything.
                if (!(Boolean) result) {
                    return Unit.INSTANCE;
                }
                cont.label = 2;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.insertSystemMessage(cont.operation.param1, cont.operation.param2), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
