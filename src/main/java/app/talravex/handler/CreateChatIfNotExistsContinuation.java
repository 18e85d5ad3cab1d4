/*
 * Saves the suspended state of UpdateChatRoomBgmOperations.createChatIfNotExists so that the call
 * can resume after one of its suspension points.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.UPDATE_CHATROOMBGM", f = "ChatRoomBgmOperations.kt", l = {184, 189, 203}, m = "createChatIfNotExists", v = 2)
public final class CreateChatIfNotExistsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateChatRoomBgmOperations operations;

    public CreateChatIfNotExistsContinuation(UpdateChatRoomBgmOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // createChatIfNotExists with 0L and null and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.createChatIfNotExists(0L, null, this);
    }
}
