/*
 * Keeps each chat's announcements in a local SQLite table and fills it from the server the first
 * time a chat is read. getAnnouncements asks isAlreadyAnnouncementsSynced, which reads
 * getLatestAnnouncementSeq, which reads getLatestAnnouncementList; an unsynced chat is fetched
 * through getLatestAnnouncementsFromServer and each result stored with AnnouncementDao before the
 * local list is read back. The multi-step methods keep their progress in a label on a continuation
 * of their own type; the one-step methods run a coroutine object in withContext on the IO
 * dispatcher. The constructor creates the table before any method reads it.
 */
package fendedex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import announcementdb.AnnouncementDao;
import announcementdb.AnnouncementSchema;
import component.ComponentKey;
import database.DatabaseManager;
import database.DatabaseType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The chat announcements: the local copy in SQLite, synced from the server's announcement API.
 * Each database or server call runs on the IO dispatcher.
 */
public final class FendeDexBo {
    /**
     * The factory ignores the context, since the constructor needs none.
     */
    public static final ComponentKey<FendeDexBo> KEY = new ComponentKey<FendeDexBo>() {
        @Override
        public FendeDexBo create(Context context) {
            return new FendeDexBo();
        }
    };

    public final AnnouncementDao announcementDao = new AnnouncementDao();
    public final AnnouncementService announcementService = new AnnouncementService();

    /**
     * Table creation runs on every construction, before any method here can query or write the
     * table.
     */
    FendeDexBo() {
        AnnouncementSchema.createTable(getDatabase());
    }

    /**
     * Fetched from DatabaseManager on each call rather than held in a field.
     */
    public SQLiteDatabase getDatabase() {
        return DatabaseManager.getDatabase(DatabaseType.ANNOUNCEMENT);
    }

    /** The chat's announcements, newest first; fetched from the server and stored when the chat is not yet synced. */
    public final Object getAnnouncements(final String chatId, final Continuation<? super ArrayList<Announcement>> continuation) {
        GetAnnouncementsContinuation cont;
        // A continuation of this method's own type with the top bit of label set is a resumption:
        // the bit is cleared and the saved label picks the step. Any other continuation belongs to
        // the caller and is wrapped in a new one that starts at label 0.
        if (continuation instanceof GetAnnouncementsContinuation && (((GetAnnouncementsContinuation) continuation).label & 0x80000000) != 0) {
            cont = (GetAnnouncementsContinuation) continuation;
            cont.label -= 0x80000000;
        } else {
            cont = new GetAnnouncementsContinuation(this, (ContinuationImpl) continuation);
        }
        // On resumption this holds the awaited call's outcome, and throwOnFailure rethrows it when
        // that call failed.
        Object result = cont.result;
        final Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The labeled blocks let the steps jump: breaking out of fetched goes straight to storing
        // the server list, while breaking out of stored skips both fetch and store.
        stored: {
            fetched: {
                switch (cont.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // Saved on the continuation, and every later step reads cont.chatId, so
                        // the id is at hand in whichever pass runs them.
                        cont.chatId = chatId;
                        // Each label is set before its call, so a suspended call resumes in the
                        // step after it: 1 after the sync check, 2 after the server fetch, 3 after
                        // the final local read.
                        cont.label = 1;
                        result = this.isAlreadyAnnouncementsSynced(chatId, cont);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        break fetched;
                    case 3:
                        ResultKt.throwOnFailure(result);
                        // Label 3 means the final local read finished; its list is the method's
                        // result.
                        return result;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // A synced chat skips the server: newest local seq 12 gives true and jumps to the
                // local read, while seq 0 gives false and leads to the fetch.
                if ((Boolean) result) {
                    break stored;
                }
                cont.label = 2;
                result = this.getLatestAnnouncementsFromServer(cont.chatId, cont);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // Stores each fetched announcement in turn; an empty server list stores nothing, so
            // the local read returns empty, the chat still counts as unsynced and the next call
            // fetches again.
            for (final Announcement announcement : (ArrayList<Announcement>) result) {
                AnnouncementDao.updateAnnouncement(this.getDatabase(), announcement);
            }
        }
        // Reached from both paths, after storing the fetched list or directly for a synced chat.
        cont.label = 3;
        result = this.getLatestAnnouncementList(cont.chatId, cont);
        if (result == coroutineSuspended) {
            return coroutineSuspended;
        }
        return result;
    }

    /** The read status of the chat's newest announcement, or null when it has none. */
    public final Object getAnnouncementViewStatus(final String chatId, final Continuation<? super Announcement.ReadStatus> continuation) {
        GetAnnouncementViewStatusContinuation cont;
        // Same resumption check as getAnnouncements; label 1 means the local read already
        // returned.
        if (continuation instanceof GetAnnouncementViewStatusContinuation && (((GetAnnouncementViewStatusContinuation) continuation).label & 0x80000000) != 0) {
            cont = (GetAnnouncementViewStatusContinuation) continuation;
            cont.label -= 0x80000000;
        } else {
            cont = new GetAnnouncementViewStatusContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        final Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                result = this.getLatestAnnouncementList(chatId, cont);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final ArrayList list = (ArrayList) result;
        if (list.isEmpty()) {
            return null;
        }
        // Only the first list element is checked: readStatus 1 gives ALREADY_READ, while 0 or any
        // other value gives UNREAD.
        return ((Announcement) list.get(0)).readStatus == Announcement.ReadStatus.ALREADY_READ.getValue()
            ? Announcement.ReadStatus.ALREADY_READ : Announcement.ReadStatus.UNREAD;
    }

    /** The seq of the chat's newest local announcement, 0 when it has none. */
    public final Object getLatestAnnouncementSeq(final String chatId, final Continuation<? super Long> continuation) {
        GetLatestAnnouncementSeqContinuation cont;
        if (continuation instanceof GetLatestAnnouncementSeqContinuation && (((GetLatestAnnouncementSeqContinuation) continuation).label & 0x80000000) != 0) {
            cont = (GetLatestAnnouncementSeqContinuation) continuation;
            cont.label -= 0x80000000;
        } else {
            cont = new GetLatestAnnouncementSeqContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        final Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                result = this.getLatestAnnouncementList(chatId, cont);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final ArrayList list = (ArrayList) result;
        // The first element of the local list supplies the seq; an empty list gives 0, and a list
        // headed by seq 7 gives 7.
        return list.isEmpty() ? 0L : ((Announcement) list.get(0)).seq;
    }

    /** A chat is synced once it holds announcements locally. */
    public final Object isAlreadyAnnouncementsSynced(final String chatId, final Continuation<? super Boolean> continuation) {
        IsAlreadyAnnouncementsSyncedContinuation cont;
        if (continuation instanceof IsAlreadyAnnouncementsSyncedContinuation && (((IsAlreadyAnnouncementsSyncedContinuation) continuation).label & 0x80000000) != 0) {
            cont = (IsAlreadyAnnouncementsSyncedContinuation) continuation;
            cont.label -= 0x80000000;
        } else {
            cont = new IsAlreadyAnnouncementsSyncedContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        final Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.label = 1;
                // Reads the seq through getLatestAnnouncementSeq, so each check costs one local
                // list read.
                result = this.getLatestAnnouncementSeq(chatId, cont);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Strictly greater than 0, so a chat whose newest stored seq is 0 or negative counts as
        // unsynced and is fetched again.
        return (Long) result > 0L;
    }

    public final Object deleteAllAnnouncementIn(final String chatId, final Continuation<? super Unit> continuation) {
        // Suspends the caller until the coroutine object has run on the IO dispatcher; the same
        // holds for the other one-step methods below.
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteAllAnnouncementsInCoroutine(this, chatId, null), continuation);
    }

    public final Object deleteAnAnnouncement(final String chatId, final long seq, final Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteAnAnnouncementCoroutine(this, chatId, seq, null), continuation);
    }

    public final Object getLatestAnnouncementList(final String chatId, final Continuation<? super ArrayList<Announcement>> continuation) {
        // getAnnouncementViewStatus, getLatestAnnouncementSeq and getAnnouncements all read the
        // local list through this method.
        return BuildersKt.withContext(Dispatchers.getIO(), new GetLatestAnnouncementListCoroutine(this, chatId, null), continuation);
    }

    public final Object getLatestAnnouncementsFromServer(final String chatId, final Continuation<? super ArrayList<Announcement>> continuation) {
        // In this class, called only by getAnnouncements, for a chat not yet synced.
        return BuildersKt.withContext(Dispatchers.getIO(), new GetLatestAnnouncementsFromServerCoroutine(this, chatId, null), continuation);
    }

    /** Removes the announcement on the server, then locally; returns the server's refusal, or null. */
    public final Object removeAnnouncement(final String chatId, final long seq, final Continuation<? super org.apache.thrift.TException> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new RemoveAnnouncementCoroutine(this, chatId, seq, null), continuation);
    }

    /** Keeps the chat's newest five announcements. */
    public final Object truncateOldAnnouncement(final String chatId, final Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TruncateOldAnnouncementCoroutine(this, chatId, null), continuation);
    }

    public final Object updateStatusToAlreadyRead(final ArrayList<Announcement> announcements, final Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateStatusToAlreadyReadCoroutine(announcements, this, null), continuation);
    }
}
