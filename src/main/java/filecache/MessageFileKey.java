/*
 * Pairs a chat id with a local message id to name one message's file.
 */
package filecache;

public final class MessageFileKey {
    public final String chatId;
    public final long localMessageId;

    public MessageFileKey(String chatId, long localMessageId) {
        this.chatId = chatId;
        this.localMessageId = localMessageId;
    }
}
