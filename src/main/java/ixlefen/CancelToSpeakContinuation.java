/*
 * Resumes the client's cancelToSpeak suspend call: when the awaited value arrives, invokeSuspend
 * stores it and calls that method again with this object as its continuation.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {117},
   m = "cancelToSpeak-gIAlu-s",
   v = 2
)
public final class CancelToSpeakContinuation extends ContinuationImpl {
   // Resume point of the suspended call. The sign bit set in invokeSuspend is kept apart from it,
   // so a label of 1 becomes 0x80000001 and its low bits still read 1.
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public CancelToSpeakContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.cancelToSpeak(null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
