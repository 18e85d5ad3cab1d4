/*
 * The private constructor limits subclasses to the nested ones, and Video carries a video's media
 * info.
 */
package chatmodel;

import media.MediaObject;

public abstract class MessageContent {
    private MessageContent() {}

    public static final class Video extends MessageContent {
        public final MediaObject.Info info;

        public Video(MediaObject.Info info) {
            this.info = info;
        }
    }
}
