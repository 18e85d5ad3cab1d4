package chatdb;

/**
 * The outcome of a message's send, as stored in its send_status.
 */
public abstract class SendStatus {
    public final long messageId;
    public final String value;

    private SendStatus(long messageId, String value) {
        this.messageId = messageId;
        this.value = value;
    }

    /** The error was taken care of, so the message does not show as failed. */
    public static final class Resolved extends SendStatus {
        public Resolved(long messageId) {
            super(messageId, "RESOLVED");
        }
    }

    public static final class Failed extends SendStatus {
        public Failed(long messageId) {
            super(messageId, "FAILED");
        }
    }
}
