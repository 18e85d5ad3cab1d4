/*
 * Turns stored content info into chat message data. Null parameters stay null, and any other value
 * is parsed into MessageParameters.
 */
package chatdb;

import chatmessage.ChatMessageData;
import chatparams.ContentInfo;
import chatparams.MessageParameters;

public final class ContentMapper {
    private ContentMapper() {}

    public static ChatMessageData toChatMessage(ContentInfo contentInfo) {
        return new ChatMessageData(contentInfo.parameters != null ? new MessageParameters(contentInfo.parameters) : null);
    }
}
