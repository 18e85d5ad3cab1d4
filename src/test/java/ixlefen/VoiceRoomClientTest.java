/*
 * Robolectric tests of VoIPIxleFenRemoteClientImpl's room calls against BackendServer's voiceRooms
 * state. setUp adds the client's own mid and members h, u2 and u3 to room c1. Tests then mix
 * client calls with direct server calls for the other members and read each outcome as a Result.
 * call runs each suspend call with runBlocking, events renders fetched events as type-and-target
 * text, and refusal reads a failure's message, so server refusals are checked by their wording.
 */
package ixlefen;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.VoiceRoomServer;
import component.ComponentProvider;
import ip8.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice-room client, reached through the registry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomClientTest {
    private VoIPIxleFenRemoteClientImpl client;
    private VoiceRoomServer server;

    @Before
    public void setUp() {
        client = ComponentProvider.get(RuntimeEnvironment.getApplication(), VoIPIxleFenRemoteClientImpl.KEY);
        server = BackendServer.get().voiceRooms;
        for (String mid : new String[] {client.mid, "h", "u2", "u3"}) {
            server.addMember("c1", mid);
        }
    }

    @Test
    public void hostWalksRoomThroughClient() throws Exception {
        // The client joins c1 as host, which lets it invite, change roles and kick in this test.
        assertEquals(1L, call((s, c) -> client.joinIxleFen("c1", true, 0, c)).value);
        server.join("u2", "c1", false, 0);
        server.join("u3", "c1", false, 0);
        assertEquals(Unit.INSTANCE, call((s, c) -> client.inviteToSpeak("c1", "u2", c)).value);
        // Fetching from revision 1 returns the two other joins and the invitation, in order.
        assertEquals("JOINED u2, JOINED u3, INVITED_TO_SPEAK u2", events(1));
        call((s, c) -> client.inviteToChangeRole("c1", "u3", "SPEAKER", c));
        call((s, c) -> client.kickOut("c1", "u2", c));
        // Fetching from revision 4 returns only the two events recorded after those three.
        assertEquals("ROLE_CHANGED u3, KICKED_OUT u2", events(4));
        assertEquals(Unit.INSTANCE, call((s, c) -> client.removeIxleFenSubscription("c1", c)).value);
        // Once the subscription is removed, fetching events from c1 is refused.
        assertEquals("not subscribed", refusal(call((s, c) -> client.fetchIxleFenEvents("c1", 10, 0, c))));
    }

    @Test
    public void serverRefusalsComeBackAsFailures() throws Exception {
        // h is host of c1 and of c2, and the client is not a member of c2.
        server.join("h", "c1", true, 0);
        server.addMember("c2", "h");
        server.join("h", "c2", true, 0);
        assertEquals("unknown room", refusal(call((s, c) -> client.fetchIxleFenEvents("c9", 10, 0, c))));
        assertEquals("not a member", refusal(call((s, c) -> client.joinIxleFen("c2", false, 0, c))));
        // In c1 h is the host, so the client's kick is refused.
        assertEquals("not the host", refusal(call((s, c) -> client.kickOut("c1", "h", c))));
    }

    @Test
    public void onlySpeakerOrHostMayInviteToSpeak() throws Exception {
        server.join("h", "c1", true, 0);
        server.join("u2", "c1", false, 0);
        // Joining with false leaves the client unable to invite until the host invites it to
        // speak.
        call((s, c) -> client.joinIxleFen("c1", false, 0, c));
        assertEquals("not a speaker", refusal(call((s, c) -> client.inviteToSpeak("c1", "u2", c))));
        server.inviteToSpeak("h", "c1", client.mid);
        assertEquals(Unit.INSTANCE, call((s, c) -> client.inviteToSpeak("c1", "u2", c)).value);
    }

    private String events(long fromRevision) throws Exception {
        // Reads up to 10 events of c1 from the given revision; the success value is a list of
        // VoiceRoomServer.Event.
        List<?> events = (List<?>) call((s, c) -> client.fetchIxleFenEvents("c1", 10, fromRevision, c)).value;
        return events.stream().map(e -> ((VoiceRoomServer.Event) e).getType() + " " + ((VoiceRoomServer.Event) e).getTarget()).collect(Collectors.joining(", "));
    }

    private static String refusal(Result<?> result) {
        // Valid only on a failed result: a success value does not cast to Result.Failure.
        return ((Result.Failure) result.value).exception.getMessage();
    }

    private static Result<?> call(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        // runBlocking returns Object, so the cast assumes each client call used here resolves to a
        // Result.
        return (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }
}
