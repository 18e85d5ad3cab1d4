/*
 * Holds the state of the client's getIxleFenSpeakersForNonMember suspend call, including a
 * speakers list, and resumes that call through invokeSuspend with itself as the continuation.
 */
package ixlefen;

import java.util.List;
import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {171},
   m = "getIxleFenSpeakersForNonMember-0E7RQCE",
   v = 2
)
public final class GetIxleFenSpeakersForNonMemberContinuation extends ContinuationImpl {
   public List speakers;
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public GetIxleFenSpeakersForNonMemberContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.getIxleFenSpeakersForNonMember(null, null, this);
      // The suspension marker is returned as is, and other values are wrapped in a Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
