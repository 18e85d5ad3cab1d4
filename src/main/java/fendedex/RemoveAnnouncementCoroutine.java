package fendedex;

import announcementdb.AnnouncementDao;

import et8.m0_2;

import ip8.i0_2;

import kotlin.coroutines.Continuation;

@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$removeAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RemoveAnnouncementCoroutine extends qp8.k_2 implements aq8.p_2 {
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
	public final Object invoke(final Object o, final Object o2) {
		return ((RemoveAnnouncementCoroutine) (Object) this.create((m0_2) o, (Continuation)
			o2)).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		// The server is called first, and the local row is deleted only if that call returned
		// without throwing.
		final long seq = this.seq;
		final String chatId = this.chatId;
		final FendeDexBo fendeDexBo = this.bo;
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		
		// A server failure is returned as the result and leaves the local copy in place
		try {
			if (false) {
				throw (org.apache.thrift.l_2) null;
			}
			fendeDexBo.announcementService.removeAnnouncement(seq, chatId);
		}
		catch (final org.apache.thrift.l_2 exception) {
			// Only org.apache.thrift.l_2 is turned into a result. Any other exception still
			// propagates.
			return exception;
		}
		AnnouncementDao.deleteAnnouncement(fendeDexBo.getDatabase(), chatId, seq);
		// A null result means both the server and local removal ran. Callers tell failure apart by
		// a non-null exception.
		return null;
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new RemoveAnnouncementCoroutine(this.bo, this.chatId, this.seq,
			(Continuation) continuation);
	}
}
