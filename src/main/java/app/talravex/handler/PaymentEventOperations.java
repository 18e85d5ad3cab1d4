/*
 * Stores the payment authentication session carried by a payment-event notification in one IO
 * step. handle passes param2 to saveAuthenticationSession, whose state machine has one suspension:
 * label 0 starts the database write and label 1 finishes once the write returns. A failure from
 * the write is rethrown by throwOnFailure when the method resumes.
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
 * Handles NOTIFIED_PAYMENT_EVENT: the payment service's authentication session, param2, is kept
 * for the next payment.
 */
public final class PaymentEventOperations extends OperationHandler {
    public final DatabaseHelper database;

    public PaymentEventOperations(DatabaseHelper database) {
        super(OperationType.NOTIFIED_PAYMENT_EVENT);
        this.database = database;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        return handled(c -> saveAuthenticationSession(operation.param2, c), continuation);
    }

    public final Object saveAuthenticationSession(String session, Continuation<? super Unit> continuation) {
        // A resumed call arrives with this method's own continuation and the sign bit of label
        // set. That bit is cleared so that label names the step; otherwise a new continuation
        // wraps the caller's.
        SaveAuthenticationSessionContinuation cont = continuation instanceof SaveAuthenticationSessionContinuation && (((SaveAuthenticationSessionContinuation) continuation).label & 0x80000000) != 0
                ? (SaveAuthenticationSessionContinuation) continuation : new SaveAuthenticationSessionContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.saveAuthenticationSession(session), cont);
                // If the write did not suspend, its result falls through into case 1 and is
                // checked there.
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
