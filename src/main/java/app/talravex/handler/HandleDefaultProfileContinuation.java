/*
 * Saves the suspended state of ProfileOperations.handleOperationForDefaultProfile so that the call
 * can resume after its suspension point.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.UPDATE_PROFILE", f = "UPDATE_PROFILE.kt", l = 57, m = "handleOperationForDefaultProfile", v = 2)
public final class HandleDefaultProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileOperations operations;

    public HandleDefaultProfileContinuation(ProfileOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters the
        // handler with null and false and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.handleOperationForDefaultProfile(null, false, this);
    }
}
