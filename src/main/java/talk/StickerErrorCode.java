package talk;

/**
 * Why the server refused a sticker send; FAILED_SEND_MESSAGE carries the value in param2.
 */
public enum StickerErrorCode {
    INTERNAL_ERROR(0),
    USER_NOT_STICKER_OWNER(1);

    public final int value;

    StickerErrorCode(int value) {
        this.value = value;
    }

    public static StickerErrorCode findByValue(int value) {
        for (StickerErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
