/*
 * Trims a chat's stored announcements, inside a suspend lambda. It reads the latest list through
 * AnnouncementDao. When that list holds five or more entries, it passes the fifth entry's seq to
 * deleteOlderAnnouncements. It returns Unit when a trim was issued and null when the list was too
 * short, so the result tells the caller which happened.
 */
package fendedex;

import android.database.sqlite.SQLiteDatabase;

import announcementdb.AnnouncementDao;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$truncateOldAnnouncement$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TruncateOldAnnouncementCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	
	public TruncateOldAnnouncementCoroutine(
		final FendeDexBo bo, final String chatId, final Continuation<? super TruncateOldAnnouncementCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		final FendeDexBo fendeDexBo = this.bo;
		final SQLiteDatabase database = fendeDexBo.getDatabase();
		final String chatId = this.chatId;
		ArrayList list = AnnouncementDao.getLatestAnnouncementList(database, chatId);
		// Nothing is truncated until the chat has at least five announcements
		if (list.size() < 5) {
			// Nulling the list sends a short list to the null return below.
			list = null;
		}
		if (list != null) {
			// Index 4 is the fifth entry. If the list came back with seqs 50, 49, 48, 47, 46, 45
			// in that order, 46 is the cut-off handed to deleteOlderAnnouncements.
			AnnouncementDao.deleteOlderAnnouncements(fendeDexBo.getDatabase(), chatId, ((Announcement) list.get(4)).seq);
			return Unit.INSTANCE;
		}
		return null;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		// create ignores the scope argument and copies only bo and chatId.
		return ((TruncateOldAnnouncementCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new TruncateOldAnnouncementCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
