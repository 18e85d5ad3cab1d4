/*
 * Removes one announcement on the server first and then from the local database, as a suspend
 * lambda. The local delete runs only after the service call returns normally. The result is null
 * on success, and the caught TException on failure. Callers must therefore inspect the returned
 * value rather than rely on an exception being thrown for service errors.
 */
package fendedex;

import announcementdb.AnnouncementDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$removeAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RemoveAnnouncementCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	public final long seq;
	
	public RemoveAnnouncementCoroutine(
		final FendeDexBo bo, final String chatId, final long seq, final Continuation<? super RemoveAnnouncementCoroutine> continuation) {
		super(2, (Continuation)
			continuation);
		this.bo = bo;
		this.chatId = chatId;
		this.seq = seq;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		return ((RemoveAnnouncementCoroutine) (Object) this.create(scope, (Continuation)
			continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		// The fields are copied to locals before the failure check, but throwOnFailure still runs
		// before the service call.
		final long seq = this.seq;
		final String chatId = this.chatId;
		final FendeDexBo fendeDexBo = this.bo;
		kotlin.ResultKt.throwOnFailure(result);
		
		// A server failure is returned as the result and leaves the local copy in place
		try {
			// Argument order here is seq then chatId, the reverse of deleteAnnouncement below.
			fendeDexBo.announcementService.removeAnnouncement(seq, chatId);
		}
		catch (final org.apache.thrift.TException exception) {
			// Only TException is turned into a result. Any other exception still
			// propagates.
			return exception;
		}
		AnnouncementDao.deleteAnnouncement(fendeDexBo.getDatabase(), chatId, seq);
		// Success returns null, not Unit, so it can be told apart from a returned exception.
		return null;
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new RemoveAnnouncementCoroutine(this.bo, this.chatId, this.seq,
			(Continuation) continuation);
	}
}
