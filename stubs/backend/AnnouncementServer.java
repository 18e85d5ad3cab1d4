package backend;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the server's chat announcement API: keeps each chat's members and announcements,
 * answers for the signed-in user and refuses a chat that user is not in or an unknown seq.
 */
public final class AnnouncementServer {
    /** The user the app is signed in as. */
    public static final String USER = AccountServer.MID;

    public static final class Entry {
        public final long seq;
        public final int permission;
        public final String text;

        Entry(long seq, int permission, String text) {
            this.seq = seq;
            this.permission = permission;
            this.text = text;
        }
    }

    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, TreeMap<Long, Entry>> announcements = new HashMap<>();
    private long lastSeq;

    public synchronized void addMember(String chatId, String userId) {
        members.computeIfAbsent(chatId, id -> new HashSet<>()).add(userId);
    }

    public synchronized long createAnnouncement(String chatId, String creator, int permission, String text) throws TException {
        checkMember(chatId, creator);
        Entry entry = new Entry(++lastSeq, permission, text);
        announcements.computeIfAbsent(chatId, id -> new TreeMap<>()).put(entry.seq, entry);
        return entry.seq;
    }

    /** The chat's announcements, newest first. */
    public synchronized List<Entry> getLatestAnnouncements(String chatId) throws TException {
        checkMember(chatId, USER);
        return new ArrayList<>(announcements.getOrDefault(chatId, new TreeMap<>()).descendingMap().values());
    }

    public synchronized void removeAnnouncement(long seq, String chatId) throws TException {
        checkMember(chatId, USER);
        TreeMap<Long, Entry> entries = announcements.get(chatId);
        if (entries == null || entries.remove(seq) == null) {
            throw new TException("unknown announcement " + seq + " in " + chatId);
        }
    }

    private void checkMember(String chatId, String userId) throws TException {
        if (!members.getOrDefault(chatId, Set.of()).contains(userId)) {
            throw new TException(userId + " is not in " + chatId);
        }
    }
}
