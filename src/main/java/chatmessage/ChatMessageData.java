package chatmessage;

import chatparams.MessageParameters;

/** A message's content as the chat works with it. */
public final class ChatMessageData {
    public final MessageParameters parameters;

    public ChatMessageData(MessageParameters parameters) {
        this.parameters = parameters;
    }
}
