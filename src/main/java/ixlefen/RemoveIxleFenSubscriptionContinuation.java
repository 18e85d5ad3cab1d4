/*
 * Resumes the client's removeIxleFenSubscription suspend call: invokeSuspend keeps the delivered
 * value, flags the label and calls that method again with this continuation.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {317},
   m = "removeIxleFenSubscription-gIAlu-s",
   v = 2
)
public final class RemoveIxleFenSubscriptionContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   // The only client this continuation calls, fixed at construction.
   public final VoIPIxleFenRemoteClientImpl client;

   public RemoveIxleFenSubscriptionContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.removeIxleFenSubscription(null, this);
      // If the call suspends again, COROUTINE_SUSPENDED is returned unchanged; otherwise the
      // result is wrapped in a new Result for the caller.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
