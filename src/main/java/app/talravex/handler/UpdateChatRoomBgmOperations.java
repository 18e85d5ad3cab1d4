/*
 * Handles a background-music change for a chat as a two-step suspending sequence. handle passes
 * insertSystemMessage to the inherited handled helper. insertSystemMessage first awaits
 * createChatIfNotExists and only then writes the system message, so the chat row is in place
 * before the message. Each suspending method keeps its step number in label on its own
 * continuation object, and insertSystemMessage also keeps the operation there. Database writes run
 * on the IO dispatcher through withContext.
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
 * Handles UPDATE_CHATROOMBGM: the user changed the background music of chat param1 to param2.
 * The chat is made here when missing, then the change shows as a system message.
 */
public final class UpdateChatRoomBgmOperations extends OperationHandler {
    public final DatabaseHelper database;

    public UpdateChatRoomBgmOperations(DatabaseHelper database) {
        super(OperationType.UPDATE_CHATROOMBGM);
        this.database = database;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        return handled(c -> insertSystemMessage(operation, c), continuation);
    }

    public final Object insertSystemMessage(Operation operation, Continuation<? super Unit> continuation) {
        // The given continuation is reused only when it is this method's own kind and the top bit
        // of label is set, which marks a resume into this method; any other continuation,
        // including a caller's, is wrapped in a new one.
        BgmSystemMessageUpdateContinuation cont = continuation instanceof BgmSystemMessageUpdateContinuation && (((BgmSystemMessageUpdateContinuation) continuation).label & 0x80000000) != 0
                ? (BgmSystemMessageUpdateContinuation) continuation : new BgmSystemMessageUpdateContinuation(this, (ContinuationImpl) continuation);
        // Clearing the top bit leaves just the step number for the switch: a resumed label of
        // 0x80000001 becomes 1, so execution continues after createChatIfNotExists.
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Stored because a resume at step 1 reads param1 and param2 from cont.operation,
                // not from the operation argument.
                cont.operation = operation;
                cont.label = 1;
                // The current time is read here and becomes the created time of any chat made for
                // param1. If the call returns without suspending, control falls through into step
                // 1 with its result.
                result = createChatIfNotExists(System.currentTimeMillis(), operation.param1, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                cont.label = 2;
                // label is set to 2 before the call so that a resume after suspension lands at the
                // final step.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.insertSystemMessage(cont.operation.param1, cont.operation.param2), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only for a step number this method never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Makes the chat as the kind its id starts with: c for a group, r for a room, else a user. */
    public final Object createChatIfNotExists(long createdTime, String chatId, Continuation<? super Unit> continuation) {
        CreateChatIfNotExistsContinuation cont = continuation instanceof CreateChatIfNotExistsContinuation && (((CreateChatIfNotExistsContinuation) continuation).label & 0x80000000) != 0
                ? (CreateChatIfNotExistsContinuation) continuation : new CreateChatIfNotExistsContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // An existing chat ends the call at once, with no write and no suspension; this
                // check runs on the caller's dispatcher, not on IO.
                if (database.hasChat(chatId)) {
                    return Unit.INSTANCE;
                }
                String type;
                // Only the first character decides: "c12" gives GROUP, "r9" gives ROOM and "u1"
                // gives USER.
                if (chatId.startsWith("c")) {
                    // Each branch sets its own step number (1, 2 or 3), but all three resume at
                    // the same place, so the number records the branch without changing what
                    // follows.
                    cont.label = 1;
                    type = "GROUP";
                } else if (chatId.startsWith("r")) {
                    cont.label = 2;
                    type = "ROOM";
                } else {
                    cont.label = 3;
                    type = "USER";
                }
                // The lambda captures chatId, type and createdTime to carry them onto the IO
                // thread; none of them is needed after a resume.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.insertChat(chatId, type, createdTime), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
            case 2:
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
