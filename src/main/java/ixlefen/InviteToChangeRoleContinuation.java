/*
 * Resumes the client's inviteToChangeRole suspend call: the superclass hands invokeSuspend the
 * awaited value, which is stored before the method is called again with this continuation.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {204},
   m = "inviteToChangeRole-BWLJW6A",
   v = 2
)
public final class InviteToChangeRoleContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public InviteToChangeRoleContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Three null arguments come before the continuation.
      result = this.client.inviteToChangeRole(null, null, null, this);
      // Returning COROUTINE_SUSPENDED unchanged tells the caller the call has suspended again;
      // otherwise the value is wrapped in a new Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
