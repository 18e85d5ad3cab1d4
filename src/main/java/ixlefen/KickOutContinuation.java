/*
 * Continuation for kickOut on the client: it stores each resumed value in result and calls kickOut
 * again, passing null for both leading arguments.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {292},
   m = "kickOut-0E7RQCE",
   v = 2
)
public final class KickOutContinuation extends ContinuationImpl {
   // After a resume the sign bit is set, so the label reads as negative; for example, 2 becomes
   // 0x80000002.
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public KickOutContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.kickOut(null, null, this);
      // The suspension marker is returned as is.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
