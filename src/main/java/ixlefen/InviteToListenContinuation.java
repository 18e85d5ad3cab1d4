/*
 * Continuation for inviteToListen on the client, tied by super(completion) to the caller that
 * awaits it. invokeSuspend records the resumed value and calls inviteToListen again.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {214},
   m = "inviteToListen-0E7RQCE",
   v = 2
)
public final class InviteToListenContinuation extends ContinuationImpl {
   // All bits except the sign bit hold the resume point, so OR-ing in Integer.MIN_VALUE in
   // invokeSuspend leaves them as they were.
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public InviteToListenContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.inviteToListen(null, null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
