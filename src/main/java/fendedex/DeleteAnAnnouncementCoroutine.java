package fendedex;

import announcementdb.AnnouncementDao;

import et8.m0_2;

import ip8.i0_2;

import kotlin.coroutines.Continuation;

/**
 * Deletes only the local row matching both chatId and seq. Unlike RemoveAnnouncementCoroutine, it
 * never contacts the server.
 */
@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$deleteAnAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeleteAnAnnouncementCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final FendeDexBo bo;
	public final String chatId;
	public final long seq;
	
	public DeleteAnAnnouncementCoroutine(
		final FendeDexBo bo, final String chatId, final long seq, final Continuation<? super DeleteAnAnnouncementCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
		this.seq = seq;
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		AnnouncementDao.deleteAnnouncement(this.bo.getDatabase(), this.chatId, this.seq);
		return i0_2.a;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Each call builds a fresh instance with the same chatId and seq before running it.
		return ((DeleteAnAnnouncementCoroutine) (Object) this.create((m0_2) o, (Continuation) o2)).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new DeleteAnAnnouncementCoroutine(this.bo, this.chatId, this.seq, (Continuation) continuation);
	}
}
