/*
 * Holds the media object types and an immutable pair of an object id and its type; the outer class
 * cannot be instantiated.
 */
package media;

public final class MediaObject {
    private MediaObject() {}

    public enum Type {
        VIDEO
    }

    public static final class Info {
        public final String objectId;
        public final Type type;

        public Info(String objectId, Type type) {
            this.objectId = objectId;
            this.type = type;
        }
    }
}
