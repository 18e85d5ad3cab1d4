/*
 * Names a message by the column to match and the value as text, for building 'column = ?' clauses.
 * The private constructor limits keys to the local id and the server id.
 */
package chatmodel;

public abstract class MessageKey {
    public final String column;
    public final String value;

    private MessageKey(String column, String value) {
        this.column = column;
        this.value = value;
    }

    public static final class LocalId extends MessageKey {
        public LocalId(long id) {
            super("id", String.valueOf(id));
        }
    }

    public static final class ServerId extends MessageKey {
        public ServerId(String id) {
            super("server_id", id);
        }
    }
}
