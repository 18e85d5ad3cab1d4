/*
 * Saves the suspended state of SendContentOperations.createChatIfNotExists so that the call can
 * resume after one of its suspension points.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.SEND_CONTENT", f = "SEND_CONTENT.kt", l = {211, 217, 228}, m = "createChatIfNotExists", v = 2)
public final class CreateChatIfNotExistsSendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendContentOperations operations;

    public CreateChatIfNotExistsSendContinuation(SendContentOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // createChatIfNotExists with null, null and 0L and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.createChatIfNotExists(null, null, 0L, this);
    }
}
