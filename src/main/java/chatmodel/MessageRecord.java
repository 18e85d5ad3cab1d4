package chatmodel;

import chatparams.ContentInfo;

/** A stored message; contentInfo is null for a system message. */
public final class MessageRecord {
    public final long id;
    public final String chatId;
    public final MessageContent content;
    public final ContentInfo contentInfo;

    public MessageRecord(long id, String chatId, MessageContent content, ContentInfo contentInfo) {
        this.id = id;
        this.chatId = chatId;
        this.content = content;
        this.contentInfo = contentInfo;
    }
}
