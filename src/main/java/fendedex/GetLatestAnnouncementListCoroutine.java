package fendedex;

import announcementdb.AnnouncementDao;

import et8.m0_2;

import ip8.i0_2;

import kotlin.coroutines.Continuation;

@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$getLatestAnnouncementList$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetLatestAnnouncementListCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final FendeDexBo bo;
	public final String chatId;
	
	public GetLatestAnnouncementListCoroutine(final FendeDexBo bo, final String chatId, final Continuation<? super GetLatestAnnouncementListCoroutine> continuation) {
		super(2, (Continuation)
			continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		// A fresh instance is created per call, so the captured chatId is reused unchanged.
		return ((GetLatestAnnouncementListCoroutine) (Object) (this.create((m0_2) o, (Continuation)
			o2))).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		final FendeDexBo announcementBo = this.bo;
		final AnnouncementDao announcementDao = announcementBo.announcementDao;
		// Reads the local database only. The DAO's list becomes the coroutine result as returned,
		// and TruncateOldAnnouncementCoroutine uses the same call to pick its cutoff.
		return AnnouncementDao.getLatestAnnouncementList(announcementBo.getDatabase(), this.chatId);
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new GetLatestAnnouncementListCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
