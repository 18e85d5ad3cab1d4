package backend;

import android.content.Context;

import component.ComponentKey;
import component.ComponentProvider;
import jp.quatenex.line.androih.MainApplication;

/**
 * Stand-in for the app's backend server: one in-process server per application that keeps its
 * own state, answers the project's client calls and refuses what a real server would. Each area
 * of the server is a field of its own.
 */
public final class BackendServer {
    public static final ComponentKey<BackendServer> KEY = new ComponentKey<BackendServer>() {
        @Override
        public BackendServer create(Context context) {
            return new BackendServer();
        }
    };

    public final AnnouncementServer announcements = new AnnouncementServer();
    public final EventServer events = new EventServer();
    public final InvitationServer invitations = new InvitationServer();
    public final VoiceRoomServer voiceRooms = new VoiceRoomServer();
    public final MainTabServer mainTabs = new MainTabServer();
    public final TalkServer talk = new TalkServer();
    public final ContactServer contacts = new ContactServer();
    public final AccountServer account = new AccountServer();

    public static BackendServer get() {
        return ComponentProvider.get(MainApplication.getContext(), KEY);
    }
}
