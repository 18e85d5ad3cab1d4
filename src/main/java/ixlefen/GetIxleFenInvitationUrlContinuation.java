/*
 * Continuation object for getIxleFenInvitationUrl on the client: each resume stores the incoming
 * value, marks the label and calls that method again with itself.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {158},
   m = "getIxleFenInvitationUrl-gIAlu-s",
   v = 2
)
public final class GetIxleFenInvitationUrlContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   // Final and set once in the constructor: the client whose getIxleFenInvitationUrl method every
   // resume calls.
   public final VoIPIxleFenRemoteClientImpl client;

   public GetIxleFenInvitationUrlContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.getIxleFenInvitationUrl(null, this);
      // A suspension marker leaves the call pending.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
