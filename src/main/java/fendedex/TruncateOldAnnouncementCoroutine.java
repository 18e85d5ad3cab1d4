package fendedex;

import android.database.sqlite.SQLiteDatabase;

import announcementdb.AnnouncementDao;

import et8.m0_2;

import ip8.i0_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$truncateOldAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TruncateOldAnnouncementCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final FendeDexBo bo;
	public final String chatId;
	
	public TruncateOldAnnouncementCoroutine(
		final FendeDexBo bo, final String chatId, final Continuation<? super TruncateOldAnnouncementCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		final FendeDexBo fendeDexBo = this.bo;
		final SQLiteDatabase database = fendeDexBo.getDatabase();
		final String chatId = this.chatId;
		// The DAO's list order decides which entry becomes the cutoff.
		ArrayList list = AnnouncementDao.getLatestAnnouncementList(database, chatId);
		// Nothing is truncated until the chat has at least five announcements
		if (list.size() < 5) {
			list = null;
		}
		if (list != null) {
			// The seq at index 4 (the fifth entry) is the cutoff. For example, with seven entries
			// the fifth entry's seq goes to deleteOlderAnnouncements.
			AnnouncementDao.deleteOlderAnnouncements(fendeDexBo.getDatabase(), chatId, ((Announcement) list.get(4)).seq);
			// Returns Unit when the delete was issued and null when the chat had fewer than five
			// entries.
			return i0_2.a;
		}
		return null;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		return ((TruncateOldAnnouncementCoroutine) (Object) this.create((m0_2) o, (Continuation) o2)).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new TruncateOldAnnouncementCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
