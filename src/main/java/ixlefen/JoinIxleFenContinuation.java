/*
 * Continuation for the client's joinIxleFen suspend call: invokeSuspend saves the delivered value,
 * flags the label and calls joinIxleFen again with itself.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {256},
   m = "joinIxleFen-BWLJW6A",
   v = 2
)
public final class JoinIxleFenContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public JoinIxleFenContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Besides this continuation the call passes null, false and 0. The label flag is set just
      // above, before this call is made.
      result = this.client.joinIxleFen(null, false, 0, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
