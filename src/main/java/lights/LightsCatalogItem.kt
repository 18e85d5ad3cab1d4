package lights

/** An item of the lights catalog that can be shared to a chat. */
sealed class LightsCatalogItem {
    data class MusicTrack(val musicTrackId: String) : LightsCatalogItem()

    data class Effect(val effectId: Long) : LightsCatalogItem()
}
