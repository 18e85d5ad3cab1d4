/*
 * A static, settable slot for one shared StickerOwnershipNotice; its constructor is private.
 */
package app.talravex.handler;

public final class StickerOwnershipNotices {
    public static StickerOwnershipNotice instance;

    private StickerOwnershipNotices() {}
}
