package stickersettings

import usersettings.UserSetting

object StickerSettings {
    /** Whether the chat room previews a sticker before it is sent. */
    @JvmField
    val STICKER_PREVIEW = UserSetting<Boolean>("sticker_preview")
}
