/*
 * Records content the server has accepted. createLocalMessage registers the pending send for the
 * request, stores the message on the IO dispatcher, attaches the new row id to the pending send,
 * and then makes sure the message's chat exists. createChatIfNotExists maps the message's toType
 * to a chat type and inserts a chat only when none exists. Both methods are suspend state machines
 * whose continuations carry the message and its id across suspensions, and the id becomes the
 * handler's result.
 */
package app.talravex.handler;

import chatdb.DatabaseHelper;
import processor.OperationContext;
import processor.OperationHandler;
import talk.LocalMessage;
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
 * Handles SEND_CONTENT: the server took the content the user sent with request reqSeq. Its
 * message is stored here, attached to the pending send, and its chat made when missing.
 */
public final class SendContentOperations extends OperationHandler {
    public final DatabaseHelper database;

    public SendContentOperations(DatabaseHelper database) {
        super(OperationType.SEND_CONTENT);
        this.database = database;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        // reqSeq is the key the sending path uses to find its pending send and wait for the
        // message id.
        return handled(c -> createLocalMessage(operation.message, operation.reqSeq, c), continuation);
    }

    /** Makes the chat as the kind the message went to: a group, a room, else a user. */
    public final Object createChatIfNotExists(String chatId, String toType, long createdTime, Continuation<? super Unit> continuation) {
        CreateChatIfNotExistsSendContinuation cont = continuation instanceof CreateChatIfNotExistsSendContinuation && (((CreateChatIfNotExistsSendContinuation) continuation).label & 0x80000000) != 0
                ? (CreateChatIfNotExistsSendContinuation) continuation : new CreateChatIfNotExistsSendContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // If the chat already exists, the method returns at once without an IO step.
                if (database.hasChat(chatId)) {
                    return Unit.INSTANCE;
                }
                String type;
                // A toType of "ROOM" gives ROOM, while null or any unmatched value such as "USER"
                // gives USER. Each branch sets its own label, but all three labels resume at the
                // same final step.
                if ("GROUP".equals(toType)) {
                    cont.label = 1;
                    type = "GROUP";
                } else if ("ROOM".equals(toType)) {
                    cont.label = 2;
                    type = "ROOM";
                } else {
                    cont.label = 3;
                    type = "USER";
                }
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

    /** Stores the message and gives the pending send of reqSeq its id, which it returns. */
    public final Object createLocalMessage(LocalMessage message, long reqSeq, Continuation<? super Long> continuation) {
        CreateLocalMessageContinuation cont = continuation instanceof CreateLocalMessageContinuation && (((CreateLocalMessageContinuation) continuation).label & 0x80000000) != 0
                ? (CreateLocalMessageContinuation) continuation : new CreateLocalMessageContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.message = message;
                cont.label = 1;
                // Registered before the insert so that a lookup by reqSeq finds the send while the
                // insert runs. The registry is keyed by int, so reqSeq is narrowed to its low 32
                // bits, and any send already stored under that key is replaced.
                PendingSendRegistry.PendingSend pendingSend = PendingSendRegistry.getInstance().register((int) reqSeq);
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                    long id = database.insertMessage(message);
                    // Attaching inside the IO block counts down messageLatch as soon as the row id
                    // exists, before this coroutine resumes.
                    pendingSend.attach(id);
                    return id;
                }, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                cont.messageId = (Long) result;
                cont.label = 2;
                // The chat is created after the message, with the current time as its creation
                // time, so the message row already exists when the chat has to be made.
                result = createChatIfNotExists(cont.message.chatId, cont.message.toType, System.currentTimeMillis(), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                // Returns the id saved before the chat step, not the chat step's Unit result.
                return cont.messageId;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
