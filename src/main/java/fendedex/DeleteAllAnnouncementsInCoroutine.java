package fendedex;

import android.database.sqlite.SQLiteDatabase;

import announcementdb.AnnouncementSchema;

import et8.m0_2;

import ip8.i0_2;

import kotlin.coroutines.Continuation;

/**
 * Deletes every local announcement row of one chat in a single statement.
 */
@qp8.f_2(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$deleteAllAnnouncementIn$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeleteAllAnnouncementsInCoroutine extends qp8.k_2 implements aq8.p_2 {
	public final FendeDexBo bo;
	public final String chatId;
	
	public DeleteAllAnnouncementsInCoroutine(
		final FendeDexBo bo, final String chatId, final Continuation<? super DeleteAllAnnouncementsInCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		final pp8.a_2 coroutineSuspended = pp8.a_2.COROUTINE_SUSPENDED;
		ip8.r_2.b(o);
		final SQLiteDatabase database = this.bo.getDatabase();
		// Only the column name is concatenated, giving "<column> = ?". chatId is passed as a bound
		// argument, so its contents never become part of the SQL.
		database.delete(AnnouncementSchema.TABLE.name, AnnouncementSchema.CHAT_ID.name.concat(" = ?"),
			new String[] { this.chatId });
		return i0_2.a;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Each call builds a fresh instance with the same fields and runs it, so one instance can
		// be invoked repeatedly.
		return ((DeleteAllAnnouncementsInCoroutine) (Object) this.create((m0_2) o, (Continuation) o2)).invokeSuspend(i0_2.a);
	}
	
	@Override
	public final Continuation<i0_2> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<i0_2>) (Continuation) new DeleteAllAnnouncementsInCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
