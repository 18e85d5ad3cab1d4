package fendedex;

import announcementdb.AnnouncementDao;

import et8.m0_2;

import ip8.i0_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$updateStatusToAlreadyRead$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UpdateStatusToAlreadyReadCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final ArrayList announcements;
	public final FendeDexBo bo;
	
	public UpdateStatusToAlreadyReadCoroutine(final ArrayList announcements,
		final FendeDexBo bo, final Continuation continuation) {
		super(2, continuation);
		this.announcements = announcements;
		this.bo = bo;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		return ((UpdateStatusToAlreadyReadCoroutine) (Object) (this.create((m0_2) o, (Continuation)
			o2))).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		// Elements must be Announcement or the loop throws ClassCastException. An empty list
		// issues no updates, and each item is its own update call.
		for (final Announcement announcement : (ArrayList<Announcement>) this.announcements) {
			// The row is written from withStatus's result, which carries the ALREADY_READ value.
			AnnouncementDao.updateAnnouncement(this.bo.getDatabase(),
				Announcement.withStatus(announcement, Announcement.ReadStatus.ALREADY_READ
					.getValue()));
		}
		return i0_2.a;
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new UpdateStatusToAlreadyReadCoroutine(this.announcements, this.bo, continuation);
	}
}
