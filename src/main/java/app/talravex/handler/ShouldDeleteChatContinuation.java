/*
 * Saves the suspended state of SendChatRemovedOperations.shouldDeleteChat so that the call can
 * resume after its suspension point.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.SEND_CHAT_REMOVED", f = "SEND_CHAT_REMOVED.kt", l = 151, m = "shouldDeleteChat", v = 2)
public final class ShouldDeleteChatContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendChatRemovedOperations operations;

    public ShouldDeleteChatContinuation(SendChatRemovedOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // shouldDeleteChat with null and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.shouldDeleteChat(null, this);
    }
}
