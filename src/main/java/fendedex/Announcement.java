/*
 * Holds one chat announcement in final fields, so a read-status change goes through withStatus and
 * yields a new instance. The raw permission and readStatus ints line up with the Permission and
 * ReadStatus enums by their value fields.
 */
package fendedex;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One chat announcement: its seq, permission code and read status.
 */
public final class Announcement {
    public final String chatId;
    public final long seq;
    public final int permission;
    public final int readStatus;
    public final String text;
    /**
     * Computed once, on the first getPermission call, then reused; getPermission casts the stored
     * Object to Permission.
     */
    private final Lazy<Object> permissionEnum = LazyKt.lazy(new MultiActionFunction(this, 0));

    public Announcement(String chatId, long seq, int permission, int readStatus, String text) {
        this.chatId = chatId;
        this.seq = seq;
        this.permission = permission;
        this.readStatus = readStatus;
        this.text = text;
    }

    public Permission getPermission() {
        return (Permission) permissionEnum.getValue();
    }

    /**
     * Copies chat id, seq, permission and text unchanged and sets only the new status, e.g.
     * ALREADY_READ's value 1.
     */
    public static Announcement withStatus(Announcement announcement, int readStatus) {
        return new Announcement(announcement.chatId, announcement.seq, announcement.permission, readStatus, announcement.text);
    }

    public enum Permission {
        ANYONE_IN_CHAT(1), CREATOR_ONLY(2), NO_ONE(3), UNKNOWN(-1);

        private final int value;

        Permission(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ReadStatus {
        UNREAD(0), ALREADY_READ(1);

        private final int value;

        ReadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
