/*
 * Continuation for the client's getSquareInfoByChatMid suspend call. Besides the label and result
 * it keeps a chatMid string, and invokeSuspend calls the method again with this object.
 */
package ixlefen;

import ip8.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.quatenex.line.androih.access.voip.service.VoIPIxleFenRemoteClientImpl",
   f = "VoIPIxleFenRemoteClientImpl.kt",
   l = {189},
   m = "getSquareInfoByChatMid-gIAlu-s",
   v = 2
)
public final class GetSquareInfoByChatMidContinuation extends ContinuationImpl {
   // Assigned nowhere in this class, so it stays null unless something outside the class sets it.
   public String chatMid;
   public int label;
   public Object result;
   public final VoIPIxleFenRemoteClientImpl client;

   public GetSquareInfoByChatMidContinuation(VoIPIxleFenRemoteClientImpl client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Null goes in as the first argument, and this continuation is the second.
      result = this.client.getSquareInfoByChatMid(null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }
}
