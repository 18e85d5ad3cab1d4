package imageloader;

import media.MediaObject;

/**
 * Image loader models for media in the server's object storage (OBS).
 */
public final class ObsModel {
    private ObsModel() {}

    /** The thumbnail of a video message at a given server revision. */
    public static final class VideoThumbnail {
        public final String chatId;
        public final String serverMessageId;
        public final long localMessageId;
        public final long revision;
        public final String objectId;
        public final MediaObject.Type type;

        public VideoThumbnail(String chatId, String serverMessageId, long localMessageId, long revision, String objectId, MediaObject.Type type) {
            this.chatId = chatId;
            this.serverMessageId = serverMessageId;
            this.localMessageId = localMessageId;
            this.revision = revision;
            this.objectId = objectId;
            this.type = type;
        }
    }
}
