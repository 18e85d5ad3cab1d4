/*
 * Reads the latest announcement list for one chat from the local database, inside a suspend
 * lambda. The list is returned as the lambda's result. invoke creates a fresh instance bound to
 * the given continuation and runs invokeSuspend straight away. No suspension happens, so the list
 * comes back in the same call.
 */
package fendedex;

import announcementdb.AnnouncementDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$getLatestAnnouncementList$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetLatestAnnouncementListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	
	public GetLatestAnnouncementListCoroutine(final FendeDexBo bo, final String chatId, final Continuation<? super GetLatestAnnouncementListCoroutine> continuation) {
		super(2, (Continuation)
			continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		// create ignores the scope argument and copies only bo and chatId.
		return ((GetLatestAnnouncementListCoroutine) (Object) (this.create(scope, (Continuation)
			continuation))).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		final FendeDexBo announcementBo = this.bo;
		// TruncateOldAnnouncementCoroutine reads this same DAO call as an ArrayList.
		return AnnouncementDao.getLatestAnnouncementList(announcementBo.getDatabase(), this.chatId);
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new GetLatestAnnouncementListCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
