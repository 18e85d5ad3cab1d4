/*
 * Applies a profile-attribute update to the local database in one IO step. handle decides
 * beforehand whether the update clears the attribute, which it does when param2 is null.
 * handleOperationForDefaultProfile then deletes or writes attribute param1 inside withContext on
 * the IO dispatcher. The single suspension point splits the method into label 0, which starts the
 * change, and label 1, which rethrows any failure and returns.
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
 * Handles UPDATE_PROFILE: attribute param1 of the user's default profile is now param2, or
 * cleared when param2 is missing.
 */
public final class ProfileOperations extends OperationHandler {
    public final DatabaseHelper database;

    public ProfileOperations(DatabaseHelper database) {
        super(OperationType.UPDATE_PROFILE);
        this.database = database;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        // If param2 is null, cleared is true and the attribute is deleted rather than written as
        // null.
        return handled(c -> handleOperationForDefaultProfile(operation, operation.param2 == null, c), continuation);
    }

    public final Object handleOperationForDefaultProfile(Operation operation, boolean cleared, Continuation<? super Unit> continuation) {
        HandleDefaultProfileContinuation cont = continuation instanceof HandleDefaultProfileContinuation && (((HandleDefaultProfileContinuation) continuation).label & 0x80000000) != 0
                ? (HandleDefaultProfileContinuation) continuation : new HandleDefaultProfileContinuation(this, (ContinuationImpl) continuation);
        cont.label &= ~0x80000000;
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                // Whichever branch runs, exactly one database call is made per operation, on the
                // IO dispatcher.
                result = BuildersKt.withContext(Dispatchers.getIO(),
                        (scope, c) -> cleared ? database.deleteProfile(operation.param1) : database.putProfile(operation.param1, operation.param2), cont);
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
