/*
 * Saves the suspended state of SendChatRemovedOperations.deleteChatIfNeeded, including a chat id
 * slot, so that the call can resume after one of its suspension points.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.SEND_CHAT_REMOVED", f = "SEND_CHAT_REMOVED.kt", l = {124, 125, 126, 127, 129}, m = "deleteChatIfNeeded", v = 2)
public final class DeleteChatIfNeededContinuation extends ContinuationImpl {
    public String chatId;
    public Object result;
    public int label;
    public final SendChatRemovedOperations operations;

    public DeleteChatIfNeededContinuation(SendChatRemovedOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // deleteChatIfNeeded with null and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.deleteChatIfNeeded(null, this);
    }
}
