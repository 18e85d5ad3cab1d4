/*
 * Asks the announcement service held by FendeDexBo for the latest announcements of one chat,
 * inside a suspend lambda. The service's answer is returned unchanged. Unlike
 * RemoveAnnouncementCoroutine, nothing is caught here, so any exception from the service reaches
 * whoever awaits the coroutine.
 */
package fendedex;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$getLatestAnnouncementsFromServer$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetLatestAnnouncementsFromServerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	
	public GetLatestAnnouncementsFromServerCoroutine(final FendeDexBo bo,
		final String chatId, final Continuation<? super GetLatestAnnouncementsFromServerCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		// Nothing is written to the local database here; the fetched data goes back only as the
		// result.
		return this.bo.announcementService.getLatestAnnouncements(this.chatId);
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		// create ignores the scope argument and builds a new instance from bo and chatId.
		return ((GetLatestAnnouncementsFromServerCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new GetLatestAnnouncementsFromServerCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
