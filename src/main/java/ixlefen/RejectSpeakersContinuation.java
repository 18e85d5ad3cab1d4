/*
 * Holds the state of the client's rejectSpeakers suspend call. On resume it records the delivered
 * value, then calls rejectSpeakers again with itself.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {298},
   m = "rejectSpeakers-0E7RQCE",
   v = 2
)
public final class RejectSpeakersContinuation extends ContinuationImpl {
   public int label;
   // Receives the value or failure delivered to invokeSuspend and is written before the client
   // call.
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public RejectSpeakersContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.rejectSpeakers(null, null, this);
      // Any value other than COROUTINE_SUSPENDED is wrapped in a new Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
