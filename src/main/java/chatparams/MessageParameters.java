/*
 * Parses and rebuilds the stored parameter string through an EnumMap keyed by the known parameter
 * names.
 */
package chatparams;

import java.util.EnumMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The key/value parameters stored with a message, as "KEY=value" pairs joined by '&'.
 */
public final class MessageParameters {
    public enum Key {
        STICKER_PACKAGE_ID,
        STICKER_PACKAGE_VERSION,
        VIDEO_THUMBNAIL_SERVER_OPERATION_REVISION
    }

    private final Map<Key, String> values = new EnumMap<>(Key.class);

    /** Reads the stored form; null is empty, and a later pair replaces an earlier one. */
    public MessageParameters(String stored) {
        if (stored != null) {
            for (String pair : stored.split("&")) {
                int separator = pair.indexOf('=');
                if (separator > 0) {
                    // A name that is not in Key makes valueOf throw IllegalArgumentException. A
                    // pair with no '=' or an empty key is skipped. The value runs to the end of
                    // the pair, so 'A=b=c' gives 'b=c'.
                    values.put(Key.valueOf(pair.substring(0, separator)), pair.substring(separator + 1));
                }
            }
        }
    }

    public void put(Key key, Object value) {
        values.put(key, String.valueOf(value));
    }

    public long getStickerPackageId() {
        return getLong(Key.STICKER_PACKAGE_ID);
    }

    public long getStickerPackageVersion() {
        return getLong(Key.STICKER_PACKAGE_VERSION);
    }

    private long getLong(Key key) {
        String value = values.get(key);
        // A missing key reads as 0, and a value that is not a number throws NumberFormatException.
        return value != null ? Long.parseLong(value) : 0L;
    }

    @Override
    public String toString() {
        // Pairs come out in Key order, not the order they were added. For example, putting VERSION
        // 2 and then ID 7 gives 'STICKER_PACKAGE_ID=7&STICKER_PACKAGE_VERSION=2'. An empty map
        // gives an empty string.
        return values.entrySet().stream().map(entry -> entry.getKey() + "=" + entry.getValue()).collect(Collectors.joining("&"));
    }
}
