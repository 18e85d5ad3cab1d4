package permission;

import talk.StickerErrorCode;

public final class PermissionErrors {
    private PermissionErrors() {}

    /** An error about the user's rights to the content, which PermissionChecker may take care of. */
    public static boolean isPermissionError(StickerErrorCode code) {
        return code == StickerErrorCode.USER_NOT_STICKER_OWNER;
    }
}
