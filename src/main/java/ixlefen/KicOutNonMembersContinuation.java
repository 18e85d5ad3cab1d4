/*
 * Resumes the client's kicOutNonMembers suspend call by storing the delivered value and calling
 * that method again with this object as its continuation.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {286},
   m = "kicOutNonMembers-gIAlu-s",
   v = 2
)
public final class KicOutNonMembersContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   // Set once in the constructor, so every resume goes to this client's kicOutNonMembers.
   public final VoIPIxleFenRemoteClientImpl client;

   public KicOutNonMembersContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.kicOutNonMembers(null, this);
      // The suspension marker is passed back untouched, and a finished value is boxed in a new
      // Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
