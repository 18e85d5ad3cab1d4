/*
 * Saves the suspended state of SendContentOperations.createLocalMessage, with slots for a local
 * message and its id, so that the call can resume after a suspension point.
 */
package app.talravex.handler;

import talk.LocalMessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.SEND_CONTENT", f = "SEND_CONTENT.kt", l = {152, 161}, m = "createLocalMessage", v = 2)
public final class CreateLocalMessageContinuation extends ContinuationImpl {
    public LocalMessage message;
    public long messageId;
    public Object result;
    public int label;
    public final SendContentOperations operations;

    public CreateLocalMessageContinuation(SendContentOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // createLocalMessage with null and 0L and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.createLocalMessage(null, 0L, this);
    }
}
