/*
 * Continuation for the client's fetchIxleFenEvents suspend call, created once per call and linked
 * by its constructor to the caller's continuation, which gets control back when the call finishes.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {137},
   m = "fetchIxleFenEvents-BWLJW6A",
   v = 2
)
public final class FetchIxleFenEventsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public FetchIxleFenEventsContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      result = this.client.fetchIxleFenEvents(null, null, 0, this);
      // COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended, and any finished
      // value is boxed in a new Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
