/*
 * Deletes every stored announcement of one chat from the local SQLite database, as a two-argument
 * suspend lambda. invoke builds a fresh instance through create and runs invokeSuspend on it at
 * once. That method issues a single delete on the announcement table and returns Unit. Nothing
 * suspends inside, so the work finishes within the same call.
 */
package fendedex;

import android.database.sqlite.SQLiteDatabase;

import announcementdb.AnnouncementSchema;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$deleteAllAnnouncementIn$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeleteAllAnnouncementsInCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FendeDexBo bo;
	public final String chatId;
	
	public DeleteAllAnnouncementsInCoroutine(
		final FendeDexBo bo, final String chatId, final Continuation<? super DeleteAllAnnouncementsInCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.bo = bo;
		this.chatId = chatId;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		final SQLiteDatabase database = this.bo.getDatabase();
		// The chat id is bound to the "?" placeholder rather than joined into the SQL text. A chat
		// with no rows deletes nothing and still returns Unit.
		database.delete(AnnouncementSchema.TABLE.name, AnnouncementSchema.CHAT_ID.name.concat(" = ?"),
			new String[] { this.chatId });
		return Unit.INSTANCE;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		return ((DeleteAllAnnouncementsInCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new DeleteAllAnnouncementsInCoroutine(this.bo, this.chatId, (Continuation) continuation);
	}
}
