/*
 * Models, as a closed hierarchy, what the select-chat screen does: nothing, make a shortcut, let a
 * requesting service pick a chat, or share one kind of content to the chosen chat. Every branch is
 * sealed, so a when over OperationData or TargetData can be exhaustive, and a new subtype makes
 * such whens fail to compile until they handle it. Share joins flags on how to send with exactly
 * one TargetData payload.
 */
package operation

import android.net.Uri
import avatar.AiAvatarImage
import com.linecorp.line.album.data.model.ShareAlbumContent
import com.linecorp.line.note.model.obs.NoteOBSMedia
import lights.LightsCatalogItem
import location.ShareLocation
import media.ObsContentInfo
import timeline.TimelineShareContent

/**
 * The operation the select-chat screen performs for the intent it was opened with.
 */
sealed class OperationData {
    /**
     * A singleton with no data, so it is matched with is or compared with ==.
     */
    object None : OperationData()

    object CreateShortcut : OperationData()

    /** Choose a chat for the service that asked. */
    sealed class Choose : OperationData() {
        /**
         * Carries the title to show and the callback id of the requesting service; Others carries
         * nothing.
         */
        data class Lcs(val title: String, val callbackId: String) : Choose()

        object Others : Choose()
    }

    /** Share [targetData] to the chosen chat; [chatOnly] when sharing to other apps is not offered. */
    data class Share(
        val chatOnly: Boolean,
        val channelId: String?,
        val sendMessageDirectly: Boolean,
        val targetData: TargetData,
    ) : OperationData() {
        /**
         * Each payload is a data class, so two with equal fields are equal. Its ObsContentInfo
         * fields are nullable, which matches ObsContentInfo.fromIntent returning null when the
         * intent lacks either object-storage extra.
         */
        sealed class TargetData {
            data class AiAvatar(val images: List<AiAvatarImage>, val title: String) : TargetData()
            /**
             * Here sourceChatId cannot be null, unlike ImageUri and NoteMedia.
             */
            data class Puri(val images: List<Uri>, val sourceChatId: String, val videos: List<Uri>) : TargetData()
            data class ImageUri(val imageUris: List<Uri>, val sourceChatId: String?) : TargetData()
            data class NoteMedia(val media: NoteOBSMedia, val sourceChatId: String?) : TargetData()
            data class MessageText(val text: String) : TargetData()
            data class Image(val uri: Uri, val isOriginal: Boolean, val obsContentInfo: ObsContentInfo?) : TargetData()
            /**
             * Unlike Image, Voice and File, the uri may be null here.
             */
            data class Video(val uri: Uri?, val obsContentInfo: ObsContentInfo?) : TargetData()
            data class Voice(val uri: Uri, val duration: Long, val obsContentInfo: ObsContentInfo?) : TargetData()
            data class Location(val location: ShareLocation) : TargetData()
            data class Profile(val profile: String) : TargetData()
            data class OfficialAccount(val officialAccount: String) : TargetData()
            data class TimelineContent(val content: TimelineShareContent) : TargetData()
            /**
             * Names existing messages of sourceChatId by id rather than carrying their content.
             */
            data class MessageForward(
                val sourceChatId: String,
                val messageIds: List<Long>,
                val isOnlyObsContentType: Boolean,
            ) : TargetData()
            data class AlbumContent(val content: ShareAlbumContent) : TargetData()
            data class OaProfile(val oaMid: String, val type: String) : TargetData()
            data class LightsCatalog(val item: LightsCatalogItem) : TargetData()
            data class Horoscope(val snapshotId: String, val text: String) : TargetData()
            data class File(val uri: Uri, val obsContentInfo: ObsContentInfo?) : TargetData()
            /**
             * Images and videos sit in separate lists, so their order relative to each other is
             * not kept.
             */
            data class MultipleContents(val images: List<Uri>, val videos: List<Uri>) : TargetData()
        }
    }
}
