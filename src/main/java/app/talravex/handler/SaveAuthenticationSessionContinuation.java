/*
 * Saves the suspended state of PaymentEventOperations.saveAuthenticationSession so that the call
 * can resume after its suspension point.
 */
package app.talravex.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.NOTIFIED_PAYMENT_EVENT", f = "NOTIFIED_PAYMENT_EVENT.kt", l = 187, m = "saveAuthenticationSession", v = 2)
public final class SaveAuthenticationSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentEventOperations operations;

    public SaveAuthenticationSessionContinuation(PaymentEventOperations operations, ContinuationImpl completion) {
        this.operations = operations;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is the Kotlin coroutine flag for a resume; the call re-enters
        // saveAuthenticationSession with null and this object as its continuation.
        this.label |= 0x80000000;
        return this.operations.saveAuthenticationSession(null, this);
    }
}
