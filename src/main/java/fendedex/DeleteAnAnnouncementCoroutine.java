/*
 * Deletes one announcement, picked by chat id and sequence number, from the local store only; the
 * server is not contacted. create copies bo, chatId and seq into a new instance bound to the
 * caller's continuation. invokeSuspend then hands the three values to
 * AnnouncementDao.deleteAnnouncement and returns Unit.
 */
package fendedex;

import announcementdb.AnnouncementDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$deleteAnAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeleteAnAnnouncementCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	// Together with chatId, this picks the single row to delete.
	public final long seq;
	
	public DeleteAnAnnouncementCoroutine(
		final FendeDexBo bo, final String chatId, final long seq, final Continuation<? super DeleteAnAnnouncementCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
		this.seq = seq;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		// A failed resume result is rethrown here, before any database work starts.
		kotlin.ResultKt.throwOnFailure(result);
		AnnouncementDao.deleteAnnouncement(this.bo.getDatabase(), this.chatId, this.seq);
		return Unit.INSTANCE;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		return ((DeleteAnAnnouncementCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new DeleteAnAnnouncementCoroutine(this.bo, this.chatId, this.seq, (Continuation) continuation);
	}
}
