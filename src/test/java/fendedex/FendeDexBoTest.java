/*
 * Robolectric tests of FendeDexBo's announcement flow against BackendServer's announcement state:
 * syncing a chat's announcements, read status, removal and truncation. Each suspend call goes
 * through run, which hands the lambda's continuation to the suspend function as its last argument
 * and blocks until it finishes. synced seeds chat c on the server and fetches through
 * getAnnouncements, while local reads with getLatestAnnouncementList, so the tests can compare the
 * two after removals and truncation.
 */
package fendedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import backend.AnnouncementServer;
import backend.BackendServer;
import component.ComponentProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.apache.thrift.TException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FendeDexBoTest {
    private final AnnouncementServer server = BackendServer.get().announcements;
    private final FendeDexBo bo = ComponentProvider.get(RuntimeEnvironment.getApplication(), FendeDexBo.KEY);

    private static <T> T run(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** Puts the user in chat "c" with announcements seq 1..count on the server, then syncs them. */
    private ArrayList<Announcement> synced(int count) throws Exception {
        server.addMember("c", AnnouncementServer.USER);
        for (int i = 1; i <= count; i++) {
            // Only the first announcement gets permission code 2. Since the list comes newest
            // first, the seq 1 entry sits at index 6 of seven and is expected to be CREATOR_ONLY.
            server.createAnnouncement("c", AnnouncementServer.USER, i == 1 ? 2 : 1, "notice " + i);
        }
        return run((s, c) -> bo.getAnnouncements("c", c));
    }

    private ArrayList<Announcement> local() throws Exception {
        return run((s, c) -> bo.getLatestAnnouncementList("c", c));
    }

    @Test
    public void syncsMarksReadRemovesAndTruncates() throws Exception {
        ArrayList<Announcement> list = synced(7);
        assertEquals(7, list.size());
        // Index 0 holds the highest seq, so the list is ordered newest first.
        assertEquals(7, list.get(0).seq);
        assertEquals(Announcement.Permission.CREATOR_ONLY, list.get(6).getPermission());
        assertEquals(Announcement.ReadStatus.UNREAD, run((s, c) -> bo.getAnnouncementViewStatus("c", c)));

        run((s, c) -> bo.updateStatusToAlreadyRead(list, c));
        assertEquals(Announcement.ReadStatus.ALREADY_READ, run((s, c) -> bo.getAnnouncementViewStatus("c", c)));

        // A successful remove returns null; a refused one returns the exception, as the next test
        // checks.
        assertNull(run((s, c) -> bo.removeAnnouncement("c", 7, c)));
        assertEquals(6, server.getLatestAnnouncements("c").get(0).seq);
        ArrayList<Announcement> kept = run((s, c) -> bo.getAnnouncements("c", c));
        assertEquals(6, kept.size());
        assertEquals(6, kept.get(0).seq);
        // readStatus is stored as a number, so it is compared with the enum's getValue().
        assertTrue(kept.stream().allMatch(a -> a.readStatus == Announcement.ReadStatus.ALREADY_READ.getValue()));

        run((s, c) -> bo.truncateOldAnnouncement("c", c));
        // Of the six kept announcements only the five highest seqs remain, so seq 1 is dropped.
        assertEquals(java.util.List.of(6L, 5L, 4L, 3L, 2L), local().stream().map(a -> a.seq).toList());
    }

    @Test
    public void refusedRemoveReturnsTheExceptionAndKeepsTheRow() throws Exception {
        synced(1);
        // Seq 99 does not exist in chat c, so the server refuses and the local row stays.
        assertTrue(run((s, c) -> bo.removeAnnouncement("c", 99, c)) instanceof TException);
        assertEquals(1, local().size());
    }

    @Test
    public void fewerThanFiveAreNotTruncated() throws Exception {
        synced(4);
        // Four rows are fewer than the five that truncation keeps, so nothing is removed and the
        // call returns null.
        assertNull(run((s, c) -> bo.truncateOldAnnouncement("c", c)));
        assertEquals(4, local().size());
    }

    @Test
    public void unknownPermissionCodeMapsToUnknown() {
        // The code 99 given here maps to no known permission and falls back to UNKNOWN.
        assertEquals(Announcement.Permission.UNKNOWN, new Announcement("c", 1, 99, 0, "notice").getPermission());
    }
}
