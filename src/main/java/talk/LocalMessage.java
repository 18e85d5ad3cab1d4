package talk;

/**
 * A message as this client stores it. toType is USER, GROUP or ROOM; objectId names the media
 * object of OBS content; parameters is the content's stored MessageParameters.
 */
public final class LocalMessage {
    public final String chatId;
    public final String toType;
    public final String serverId;
    public final String contentType;
    public final String objectId;
    public final String parameters;

    public LocalMessage(String chatId, String toType, String serverId, String contentType, String objectId, String parameters) {
        this.chatId = chatId;
        this.toType = toType;
        this.serverId = serverId;
        this.contentType = contentType;
        this.objectId = objectId;
        this.parameters = parameters;
    }
}
