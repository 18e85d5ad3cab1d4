package fendedex;

import et8.m0_2;

import ip8.i0_2;

import kotlin.coroutines.Continuation;

@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$getLatestAnnouncementsFromServer$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetLatestAnnouncementsFromServerCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final FendeDexBo bo;
	public final String chatId;
	
	public GetLatestAnnouncementsFromServerCoroutine(final FendeDexBo bo,
		final String chatId, final Continuation<? super GetLatestAnnouncementsFromServerCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		// The service result is returned as is and nothing is written locally. Service exceptions
		// are not caught here, unlike in RemoveAnnouncementCoroutine.
		return this.bo.announcementService.getLatestAnnouncements(this.chatId);
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Each call runs a fresh instance carrying the same chatId.
		return ((GetLatestAnnouncementsFromServerCoroutine) (Object) this.create((m0_2) o, (Continuation) o2)).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new GetLatestAnnouncementsFromServerCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
