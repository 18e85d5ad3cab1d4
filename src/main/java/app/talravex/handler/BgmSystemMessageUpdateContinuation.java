/*
 * Saves the suspended state of UpdateChatRoomBgmOperations.insertSystemMessage so that the call
 * can resume after one of its suspension points.
 */
package app.talravex.handler;

import talk.Operation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.UPDATE_CHATROOMBGM", f = "ChatRoomBgmOperations.kt", l = {160, 165}, m = "insertSystemMessage", v = 2)
public final class BgmSystemMessageUpdateContinuation extends ContinuationImpl {
    public Operation operation;
    public Object result;
    public int label;
    public final UpdateChatRoomBgmOperations operations;

    public BgmSystemMessageUpdateContinuation(UpdateChatRoomBgmOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call then re-enters
        // insertSystemMessage on the update operations with null for the operation and this object
        // as its continuation.
        this.label |= 0x80000000;
        return this.operations.insertSystemMessage(null, this);
    }
}
