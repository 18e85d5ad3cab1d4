package permission;

import backend.BackendServer;
import chatmessage.ChatMessageData;
import talk.StickerErrorCode;

/**
 * Takes care of a send refused for the user's rights: a sticker send refused for ownership is
 * settled when the server now finds the user owns the package.
 */
public final class PermissionChecker {
    /** True when the error is taken care of. */
    public boolean check(StickerErrorCode code, ChatMessageData message, int retryCount) {
        return code == StickerErrorCode.USER_NOT_STICKER_OWNER && message.parameters != null
                && BackendServer.get().talk.isStickerOwner(message.parameters.getStickerPackageId());
    }
}
