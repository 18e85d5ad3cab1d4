/*
 * Continuation for the client's rejectToSpeak suspend call: the superclass links it to the waiting
 * caller, and invokeSuspend calls rejectToSpeak again with it on resume.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {308},
   m = "rejectToSpeak-0E7RQCE",
   v = 2
)
public final class RejectToSpeakContinuation extends ContinuationImpl {
   // Holds the resume point plus the sign-bit flag that invokeSuspend ORs in; the flag leaves the
   // low bits as they were.
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public RejectToSpeakContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.rejectToSpeak(null, null, this);
      // The suspension marker passes through unchanged, and any other value is boxed in a Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
