/*
 * Carries the state of the client's getIxleFenInvitationTicket suspend call across a suspension
 * and calls that method again when invokeSuspend receives the awaited value.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {149},
   m = "getIxleFenInvitationTicket-0E7RQCE",
   v = 2
)
public final class GetIxleFenInvitationTicketContinuation extends ContinuationImpl {
   public int label;
   // Set from the argument of invokeSuspend before the client method is called again, so it holds
   // the value or failure delivered on the latest resume.
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public GetIxleFenInvitationTicketContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Passes null for both leading arguments and supplies only this continuation.
      result = this.client.getIxleFenInvitationTicket(null, null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
