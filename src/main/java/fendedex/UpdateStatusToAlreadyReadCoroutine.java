/*
 * Marks each given announcement as already read in the local database, one update per item, inside
 * a suspend lambda. The list and FendeDexBo are captured at construction, and create passes them
 * to each new instance. Announcement.withStatus builds the record carrying ALREADY_READ's value,
 * and AnnouncementDao.updateAnnouncement writes it. An empty list makes no update and still
 * returns Unit.
 */
package fendedex;

import announcementdb.AnnouncementDao;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo$updateStatusToAlreadyRead$2", f = "FendeDexBo.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UpdateStatusToAlreadyReadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// The list is raw; each element is cast to Announcement in the loop, so any other element type
	// throws ClassCastException.
	public final ArrayList announcements;
	public final FendeDexBo bo;
	
	public UpdateStatusToAlreadyReadCoroutine(final ArrayList announcements,
		final FendeDexBo bo, final Continuation continuation) {
		super(2, continuation);
		this.announcements = announcements;
		this.bo = bo;
	}
	
	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		return ((UpdateStatusToAlreadyReadCoroutine) (Object) (this.create(scope, (Continuation)
			continuation))).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		for (final Announcement announcement : (ArrayList<Announcement>) this.announcements) {
			// getDatabase is fetched anew for every item, and no transaction wraps the loop here.
			// A failure midway therefore leaves the earlier items already marked.
			AnnouncementDao.updateAnnouncement(this.bo.getDatabase(),
				Announcement.withStatus(announcement, Announcement.ReadStatus.ALREADY_READ
					.getValue()));
		}
		return Unit.INSTANCE;
	}
	
	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
		// The scope argument is dropped; only the captured list, bo and the new continuation are
		// passed on.
		return (Continuation<Unit>) (Continuation) new UpdateStatusToAlreadyReadCoroutine(this.announcements, this.bo, continuation);
	}
}
