/*
 * Turns an incoming Android intent into two results for the chat picker: the screen settings
 * (SelectChatActivityData) and the OperationData to run, such as a share, a chooser request or
 * shortcut creation. All logic sits in the companion object. The intent action picks a converter
 * from uiConvertersByAction or operationConvertersByAction. For SEND and SEND_MULTIPLE, the intent
 * then walks an ordered list of predicate/converter entries. Operation converters take the UI data
 * as a parameter, so the UI data has to be built first, and its flag decides the first argument of
 * the resulting share. Shared uris pass a private-file check, then are copied to app storage when
 * the sender granted read permission, or are passed through UriSanitizer otherwise.
 */
package selectchat.operation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import avatar.AiAvatarContent
import avatar.AiAvatarImage
import com.linecorp.line.album.data.model.ShareAlbumContent
import com.linecorp.line.note.model.obs.NoteOBSMedia
import com.linecorp.line.share.common.model.ChooseSourceService
import fileutil.UriPathResolver
import imageutil.ImageSizeUtils
import java.io.File
import java.util.Locale
import jp.quatenex.line.androih.settings.LineSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lights.LightsCatalogItem
import location.ShareLocation
import media.ObsContentInfo
import operation.OperationData
import operation.OperationData.Share.TargetData
import post.Post
import security.PrivateFileUriChecker
import shareuri.SharedUriUtils
import timeline.TimelineShareContent
import uriutil.UriSanitizer

/**
 * The constructor's context and intent are stored as properties, but the companion converters take
 * their own context and intent arguments and do not read these.
 */
class SelectChatOperationDataFactory(
    val context: Context,
    val intent: Intent,
) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Among the converters shown, only createVideo returns VIDEO_ATTACH_NOT_AVAILABLE: once when
     * the video setting is off and once when copying the video fails.
     */
    enum class ErrorEvent {
        NO_ERROR,
        VIDEO_ATTACH_NOT_AVAILABLE,
        CONTAINING_NON_IMAGE_IN_MULTIPLE_SHARING,
    }

    /**
     * operationData is OperationData.None whenever no target could be built; errorEvent then gives
     * the reason, or stays NO_ERROR when the intent simply carried nothing usable.
     */
    data class OperationDataConvertResult(
        val operationData: OperationData,
        val errorEvent: ErrorEvent,
    )

    /**
     * A null targetData means the converter found nothing usable; createShareOperation turns it
     * into OperationData.None and keeps the errorEvent.
     */
    data class TargetDataConvertResult(
        val targetData: TargetData?,
        val errorEvent: ErrorEvent,
    )

    /**
     * Generic over the converter type, so the same entry shape holds both target converters and UI
     * converters; the predicate sees only the intent, while the converter also gets the context.
     */
    data class TargetDataConverterEntry<T>(
        val predicate: (Intent) -> Boolean,
        val converter: T,
    )

    /**
     * Every list, map and the uriChecker are built once when the companion is initialized and are
     * shared by all calls, so no converter keeps per-call state outside its own locals.
     */
    companion object ConvertHelper {
        /**
         * Returned when a choose or share intent cannot be interpreted at all, for example a SEND
         * intent with no MIME type or a chooser intent without its source extra.
         */
        val defaultOperationResult = OperationDataConvertResult(OperationData.None, ErrorEvent.NO_ERROR)
        val emptyTargetResult = TargetDataConvertResult(null, ErrorEvent.NO_ERROR)
        /**
         * Passes false as the flag that createShareOperation reads as isOtherShareAvailable, so
         * any share built with this fallback gets true as its first Share argument.
         */
        val emptyUiData = SelectChatActivityData(false)

        /**
         * The keys are the raw strings of Intent.ACTION_CREATE_SHORTCUT, ACTION_CHOOSER,
         * ACTION_SEND and ACTION_SEND_MULTIPLE; an action outside these four has no operation
         * converter here.
         */
        val operationConvertersByAction:
            Map<String, (Context, Intent, SelectChatActivityData) -> OperationDataConvertResult> = mapOf(
                "android.intent.action.CREATE_SHORTCUT" to ::createCreateShortcut,
                "android.intent.action.CHOOSER" to ::createChoose,
                "android.intent.action.SEND" to ::createSingleShare,
                "android.intent.action.SEND_MULTIPLE" to ::createMultiShare,
            )

        // Checked in order; the first entry whose predicate matches and yields a result wins.
        val singleShareEntries: List<TargetDataConverterEntry<(Context, Intent) -> TargetDataConvertResult>> =
            createEntries(
                ::isApplicableToAIAvatar to ::createAIAvatar,
                ::isApplicableToPuri to ::createPuriContent,
                ::isApplicableToImageUri to ::createImageUriContent,
                ::isApplicableToNoteMedia to ::createNoteMediaContent,
                ::isApplicableToTextTypeFile to ::createFile,
                ::isApplicableToMessage to ::createMessageText,
                ::isApplicableToImage to ::createImage,
                ::isApplicableToVideo to ::createVideo,
                ::isApplicableToVoice to ::createVoice,
                ::isApplicableToLocation to ::createLocation,
                ::isApplicableToProfile to ::createProfile,
                ::isApplicableToOfficialAccount to ::createOfficialAccount,
                ::isApplicableToTimelineContent to ::createTimelineContent,
                ::isApplicableToMessageForward to ::createMessageForward,
                ::isApplicableToAlbumContent to ::createAlbumContent,
                ::isApplicableToOAProfile to ::createOAProfile,
                ::isApplicableToLightsCatalog to ::createLightsCatalog,
                ::isApplicableToGlobalHomeHoroscopeContent to ::createGlobalHomeHoroscopeContent,
                ::isApplicableToFile to ::createFile,
            )

        val multipleShareEntries: List<TargetDataConverterEntry<(Context, Intent) -> TargetDataConvertResult>> =
            createEntries(
                ::isApplicableToMultipleContents to ::createMultipleContents,
            )

        /**
         * Mirrors operationConvertersByAction key for key; what these converters return is the
         * uiData argument that the matching operation converter expects.
         */
        val uiConvertersByAction: Map<String, (Context, Intent) -> SelectChatActivityData> = mapOf(
            "android.intent.action.CREATE_SHORTCUT" to ::createCreateShortcutUiData,
            "android.intent.action.CHOOSER" to ::createChooseUiData,
            "android.intent.action.SEND" to ::createSingleShareUiData,
            "android.intent.action.SEND_MULTIPLE" to ::createMultiShareUiData,
        )

        /**
         * The order differs from singleShareEntries; because isApplicableToFile matches every
         * intent, any intent not accepted by an entry above it, note media and album content
         * included, gets createFileUiData.
         */
        val singleShareUiEntries: List<TargetDataConverterEntry<(Context, Intent) -> SelectChatActivityData>> =
            createEntries(
                ::isApplicableToTextTypeFile to ::createFileUiData,
                ::isApplicableToMessage to ::createMessageTextUiData,
                ::isApplicableToImage to ::createImageUiData,
                ::isApplicableToVideo to ::createVideoUiData,
                ::isApplicableToVoice to ::createVoiceUiData,
                ::isApplicableToLocation to ::createLocationUiData,
                ::isApplicableToProfile to ::createProfileUiData,
                ::isApplicableToOfficialAccount to ::createOfficialAccountUiData,
                ::isApplicableToTimelineContent to ::createTimelineContentUiData,
                ::isApplicableToMessageForward to ::createMessageForwardUiData,
                ::isApplicableToOAProfile to ::createOAProfileUiData,
                ::isApplicableToLightsCatalog to ::createLightsCatalogContentUiData,
                ::isApplicableToGlobalHomeHoroscopeContent to ::createHoroscopeUiData,
                ::isApplicableToFile to ::createFileUiData,
                ::isApplicableToAIAvatar to ::createAIAvatarUiData,
                ::isApplicableToPuri to ::createPuriContentUiData,
                ::isApplicableToImageUri to ::createImageUriContentUiData,
            )

        /**
         * Like multipleShareEntries, a SEND_MULTIPLE intent gets either
         * createMultipleContentsUiData or, when the predicate fails, emptyUiData.
         */
        val multipleShareUiEntries: List<TargetDataConverterEntry<(Context, Intent) -> SelectChatActivityData>> =
            createEntries(
                ::isApplicableToMultipleContents to ::createMultipleContentsUiData,
            )

        /**
         * A single checker serves getStreamUri, getStreamUris and createAIAvatar; a rejected uri
         * makes those return null or an empty target.
         */
        val uriChecker = PrivateFileUriChecker()

        /**
         * Reads nothing from the intent, so shortcut creation always succeeds with NO_ERROR.
         */
        private fun createCreateShortcut(
            context: Context,
            intent: Intent,
            uiData: SelectChatActivityData,
        ): OperationDataConvertResult {
            return OperationDataConvertResult(OperationData.CreateShortcut, ErrorEvent.NO_ERROR)
        }

        private fun createChoose(
            context: Context,
            intent: Intent,
            uiData: SelectChatActivityData,
        ): OperationDataConvertResult {
            // From API 33 (TIRAMISU) the typed getSerializableExtra overload is used, below it a
            // safe cast; a missing source returns defaultOperationResult.
            val service = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("EXTRA_CHOOSE_SOURCE") as? ChooseSourceService
                } else {
                    intent.getSerializableExtra("EXTRA_CHOOSE_SOURCE", ChooseSourceService::class.java)
                }
                ) ?: return defaultOperationResult
            // LCS needs both a title and a callback id, and if either is missing the result is
            // OperationData.None; SEARCH and OTHERS read no further extras.
            return when (service) {
                ChooseSourceService.LCS -> {
                    val title = intent.getStringExtra("EXTRA_TITLE") ?: return defaultOperationResult
                    val callbackId = intent.getStringExtra("EXTRA_CALLBACK_ID") ?: return defaultOperationResult
                    OperationDataConvertResult(OperationData.Choose.Lcs(title, callbackId), ErrorEvent.NO_ERROR)
                }

                ChooseSourceService.SEARCH, ChooseSourceService.OTHERS ->
                    OperationDataConvertResult(OperationData.Choose.Others, ErrorEvent.NO_ERROR)
            }
        }

        /**
         * SEND and SEND_MULTIPLE share createShareOperation and differ only in which entry list is
         * tried.
         */
        private fun createSingleShare(
            context: Context,
            intent: Intent,
            uiData: SelectChatActivityData,
        ): OperationDataConvertResult {
            return createShareOperation(context, intent, uiData, singleShareEntries)
        }

        private fun createMultiShare(
            context: Context,
            intent: Intent,
            uiData: SelectChatActivityData,
        ): OperationDataConvertResult {
            return createShareOperation(context, intent, uiData, multipleShareEntries)
        }

        private fun isApplicableToAIAvatar(intent: Intent): Boolean = hasType(intent, "AI_AVATAR")

        /**
         * Needs the AiAvatarContent parcel. The private-file check runs on the sender's uris
         * before any copy, and each image keeps its obsContentInfo alongside the new uri.
         */
        private fun createAIAvatar(context: Context, intent: Intent): TargetDataConvertResult {
            val content = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<AiAvatarContent>("AI_AVATAR_CONTENT")
                } else {
                    intent.getParcelableExtra("AI_AVATAR_CONTENT", AiAvatarContent::class.java)
                }
                ) ?: return emptyTargetResult
            val title = content.title
            // As with stream uris, one private file uri in the list rejects the whole share.
            if (uriChecker.containsPrivateFileUri(context, content.images.map { it.uri })) {
                return emptyTargetResult
            }
            // hasReadUriPermission reads the whole intent, so one grant flag decides copy versus
            // sanitize for every image; copies get a .png suffix.
            val images = content.images.map { image ->
                val uri = if (hasReadUriPermission(intent)) {
                    SharedUriUtils.copyToAppStorage(context, image.uri, ".png", null)
                } else {
                    sanitizeUri(image.uri)
                }
                AiAvatarImage(uri, image.obsContentInfo)
            }
            return TargetDataConvertResult(TargetData.AiAvatar(images, title), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToPuri(intent: Intent): Boolean = hasType(intent, "PURI")

        /**
         * sourceChatId is required here, unlike in createImageUriContent. A null list (no stream
         * list, or any private uri) or an empty list gives an empty target.
         */
        private fun createPuriContent(context: Context, intent: Intent): TargetDataConvertResult {
            val sourceChatId = intent.getStringExtra("sourceChatId") ?: return emptyTargetResult
            val uris = getStreamUris(context, intent)
            if (!uris.isNullOrEmpty()) {
                // Only image and video groups survive the split, so other media in the list are
                // left out of the Puri target.
                val (images, videos) = splitImagesAndVideos(context, intent, uris)
                return TargetDataConvertResult(TargetData.Puri(images, sourceChatId, videos), ErrorEvent.NO_ERROR)
            }
            return emptyTargetResult
        }

        private fun isApplicableToImageUri(intent: Intent): Boolean = hasType(intent, "IMAGE_URI")

        /**
         * sourceChatId may be null. The whole uri list, together with the intent, goes to
         * SharedUriUtils.copyImageUris instead of the per-uri copy or sanitize used elsewhere.
         */
        private fun createImageUriContent(context: Context, intent: Intent): TargetDataConvertResult {
            val sourceChatId = intent.getStringExtra("sourceChatId")
            val uris = getStreamUris(context, intent)
            if (!uris.isNullOrEmpty()) {
                val imageUris = SharedUriUtils.copyImageUris(context, intent, uris)
                return TargetDataConvertResult(TargetData.ImageUri(imageUris, sourceChatId), ErrorEvent.NO_ERROR)
            }
            return emptyTargetResult
        }

        private fun isApplicableToNoteMedia(intent: Intent): Boolean = hasType(intent, "NOTE_MEDIA")

        /**
         * The NoteOBSMedia serializable is required and sourceChatId is optional; no uri check
         * runs here.
         */
        private fun createNoteMediaContent(context: Context, intent: Intent): TargetDataConvertResult {
            val media = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("noteMediaContent") as? NoteOBSMedia
                } else {
                    intent.getSerializableExtra("noteMediaContent", NoteOBSMedia::class.java)
                }
                ) ?: return emptyTargetResult
            val sourceChatId = intent.getStringExtra("sourceChatId")
            return TargetDataConvertResult(TargetData.NoteMedia(media, sourceChatId), ErrorEvent.NO_ERROR)
        }

        /**
         * text/ intents that carry EXTRA_STREAM are taken earlier in singleShareEntries by the
         * text-type file entry, so this entry handles text shares without a stream extra.
         */
        private fun isApplicableToMessage(intent: Intent): Boolean = isMimeTypeOf(intent, "text/")

        private fun createMessageText(context: Context, intent: Intent): TargetDataConvertResult {
            // A text/ share with no EXTRA_TEXT gives an empty target, which still ends the search
            // because the result is non-null.
            val text = intent.getStringExtra("android.intent.extra.TEXT") ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.MessageText(text), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToImage(intent: Intent): Boolean = isMimeTypeOf(intent, "image/")

        /**
         * Needs a non-private stream uri. The uri is copied or sanitized, its file path is
         * resolved, and then the block below decides isOriginal.
         */
        private fun createImage(context: Context, intent: Intent): TargetDataConvertResult {
            val uri = getStreamUri(context, intent) ?: return emptyTargetResult
            var isOriginal = false
            val isOriginalImage = intent.getBooleanExtra("isOriginalImage", false)
            val obsContentInfo = ObsContentInfo.fromIntent(intent)
            val imageUri = if (hasReadUriPermission(intent)) {
                SharedUriUtils.copyToAppStorage(context, uri, ".png", null)
            } else {
                sanitizeUri(uri)
            }
            // The path is resolved from the copied or sanitized uri, not the sender's uri. A null
            // path drops the share, while an empty path skips the size limits and goes straight to
            // the gif/flag test.
            val path = UriPathResolver.getPath(context, imageUri) ?: return emptyTargetResult
            // The labeled run block lets a size limit exit through return@check, leaving
            // isOriginal false without leaving createImage.
            run check@{
                if (path.isNotEmpty()) {
                    val file = File(path)
                    // Images of 20 MB or more, or of 100 megapixels or more, are never sent as original.
                    if (file.length() >= 20971520L) {
                        // 20971520 bytes is 20 x 1024 x 1024, so a file of exactly 20,971,520
                        // bytes already stops here, even when it is a gif or flagged original.
                        return@check
                    }
                    val size = ImageSizeUtils.getImageSize(file)
                    val width: Int = size.first
                    val height: Int = size.second
                    // Multiplying as Long keeps the product from overflowing Int: 50000 x 50000 =
                    // 2,500,000,000 exceeds Int.MAX_VALUE. For example, 12000 x 9000 = 108,000,000
                    // stops here, while 10000 x 9000 = 90,000,000 passes.
                    if (height.toLong() * width >= 100000000L) {
                        return@check
                    }
                }
                // Lowercasing first makes paths ending in GIF or Gif match as well.
                val lowerCasePath = path.lowercase(Locale.getDefault())
                // A lowercased path ending in "gif", or the sender's isOriginalImage flag,
                // marks the image original.
                if (lowerCasePath.endsWith("gif", false) || isOriginalImage) {
                    isOriginal = true
                }
            }
            return TargetDataConvertResult(
                TargetData.Image(imageUri, isOriginal, obsContentInfo),
                ErrorEvent.NO_ERROR,
            )
        }

        private fun isApplicableToVideo(intent: Intent): Boolean = isMimeTypeOf(intent, "video/")

        /**
         * The video setting is checked before the uri, so with video attach disabled even an
         * intent without any content returns VIDEO_ATTACH_NOT_AVAILABLE.
         */
        private fun createVideo(context: Context, intent: Intent): TargetDataConvertResult {
            val uri = getStreamUri(context, intent)
            val obsContentInfo = ObsContentInfo.fromIntent(intent)
            if (!LineSettings.getInstanceDeprecated().obsoleteSettings.isVideoAttachEnabled) {
                return TargetDataConvertResult(null, ErrorEvent.VIDEO_ATTACH_NOT_AVAILABLE)
            }
            if (uri == null && obsContentInfo == null) {
                return emptyTargetResult
            }
            // An OBS-only share, with no uri but with obsContentInfo, becomes Video(null, info);
            // when a uri exists, the info is dropped further down.
            if (uri == null) {
                return TargetDataConvertResult(TargetData.Video(null, obsContentInfo), ErrorEvent.NO_ERROR)
            }
            // Only this converter catches exceptions from the copy; a failed copy is reported as
            // VIDEO_ATTACH_NOT_AVAILABLE with a null target.
            val videoUri = if (hasReadUriPermission(intent)) {
                try {
                    SharedUriUtils.copyToAppStorageWithType(context, uri, intent.type)
                } catch (e: Exception) {
                    return TargetDataConvertResult(null, ErrorEvent.VIDEO_ATTACH_NOT_AVAILABLE)
                }
            } else {
                sanitizeUri(uri)
            }
            return TargetDataConvertResult(TargetData.Video(videoUri, null), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToVoice(intent: Intent): Boolean = isMimeTypeOf(intent, "audio/")

        /**
         * The MIME type goes to copyToAppStorageWithType, and a missing voice_duration extra
         * yields a duration of 0.
         */
        private fun createVoice(context: Context, intent: Intent): TargetDataConvertResult {
            val uri = getStreamUri(context, intent) ?: return emptyTargetResult
            val voiceUri = if (hasReadUriPermission(intent)) {
                SharedUriUtils.copyToAppStorageWithType(context, uri, intent.type)
            } else {
                sanitizeUri(uri)
            }
            val duration = intent.getLongExtra("voice_duration", 0L)
            val obsContentInfo = ObsContentInfo.fromIntent(intent)
            return TargetDataConvertResult(TargetData.Voice(voiceUri, duration, obsContentInfo), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToLocation(intent: Intent): Boolean = hasType(intent, "location/line")

        /**
         * A missing ShareLocation parcel gives an empty target; the typed getParcelableExtra
         * overload is used from API 33.
         */
        private fun createLocation(context: Context, intent: Intent): TargetDataConvertResult {
            val location = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<ShareLocation>("location")
                } else {
                    intent.getParcelableExtra("location", ShareLocation::class.java)
                }
                ) ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.Location(location), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToProfile(intent: Intent): Boolean = hasType(intent, "profile")

        /**
         * The profile string extra is required and passed through unchanged.
         */
        private fun createProfile(context: Context, intent: Intent): TargetDataConvertResult {
            val profile = intent.getStringExtra("profile") ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.Profile(profile), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToOfficialAccount(intent: Intent): Boolean = hasType(intent, "official_account")

        /**
         * The official_account string extra is required and passed through unchanged.
         */
        private fun createOfficialAccount(context: Context, intent: Intent): TargetDataConvertResult {
            val officialAccount = intent.getStringExtra("official_account") ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.OfficialAccount(officialAccount), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToTimelineContent(intent: Intent): Boolean = hasType(intent, "posttype/*")

        /**
         * The post id is required, while the post is optional. The untyped getSerializableExtra is
         * used on every API level, and a value of another type becomes a null post through the
         * safe cast.
         */
        private fun createTimelineContent(context: Context, intent: Intent): TargetDataConvertResult {
            val postId = intent.getStringExtra("jp.quatenex.line.androih.activity.selectchat.postId")
            val serializableExtra = intent.getSerializableExtra("post")
            val post = serializableExtra as? Post
            val content = if (postId != null) TimelineShareContent(postId, post) else null
            if (content == null) {
                return emptyTargetResult
            }
            return TargetDataConvertResult(TargetData.TimelineContent(content), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToMessageForward(intent: Intent): Boolean = hasType(intent, "messageid/*")

        /**
         * Both sourceChatId and the id array are required. An empty array still builds a forward
         * with an empty id list, and isOnlyOBSContentType defaults to false.
         */
        private fun createMessageForward(context: Context, intent: Intent): TargetDataConvertResult {
            val sourceChatId = intent.getStringExtra("sourceChatId") ?: return emptyTargetResult
            val localMessageIds = intent.getLongArrayExtra("localMessageIds")
            if (localMessageIds != null) {
                val messageIds = localMessageIds.toList()
                val isOnlyObsContentType = intent.getBooleanExtra("isOnlyOBSContentType", false)
                return TargetDataConvertResult(
                    TargetData.MessageForward(sourceChatId, messageIds, isOnlyObsContentType),
                    ErrorEvent.NO_ERROR,
                )
            }
            return emptyTargetResult
        }

        private fun isApplicableToAlbumContent(intent: Intent): Boolean = hasType(intent, "album/*")

        /**
         * The ShareAlbumContent parcel is required; when it is missing, the result is an empty
         * target.
         */
        private fun createAlbumContent(context: Context, intent: Intent): TargetDataConvertResult {
            val content = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<ShareAlbumContent>("albumContent")
                } else {
                    intent.getParcelableExtra("albumContent", ShareAlbumContent::class.java)
                }
                ) ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.AlbumContent(content), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToOAProfile(intent: Intent): Boolean =
            hasType(intent, "FLEX_OA_HOME_PROFILE_SHARING")

        /**
         * Both oaMid and the intent's MIME type are required; the type string is stored in the
         * target unchanged.
         */
        private fun createOAProfile(context: Context, intent: Intent): TargetDataConvertResult {
            val oaMid = intent.getStringExtra("oaMid") ?: return emptyTargetResult
            val type = intent.type ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.OaProfile(oaMid, type), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToLightsCatalog(intent: Intent): Boolean = hasType(intent, "lights/catalog")

        /**
         * A music track wins over an effect, and an effect id counts only when positive, since 0
         * is the default for an absent extra. For example, an empty track id with effect 5 gives
         * Effect(5); an empty track with effect 0 gives an empty target.
         */
        private fun createLightsCatalog(context: Context, intent: Intent): TargetDataConvertResult {
            val musicTrackId = intent.getStringExtra("share_lights_catalog_music_track_id")
            val effectId = intent.getLongExtra("share_lights_catalog_effect_id", 0L)
            val item = if (!musicTrackId.isNullOrEmpty()) {
                LightsCatalogItem.MusicTrack(musicTrackId)
            } else if (effectId > 0L) {
                LightsCatalogItem.Effect(effectId)
            } else {
                null
            }
            if (item == null) {
                return emptyTargetResult
            }
            return TargetDataConvertResult(TargetData.LightsCatalog(item), ErrorEvent.NO_ERROR)
        }

        private fun isApplicableToGlobalHomeHoroscopeContent(intent: Intent): Boolean = hasType(intent, "horoscope")

        /**
         * Both the text and the snapshot id are required; if either is missing, the target is
         * empty.
         */
        private fun createGlobalHomeHoroscopeContent(context: Context, intent: Intent): TargetDataConvertResult {
            val text = intent.getStringExtra("SHARE_OTHER_APP_ACTION_TEXT_DATA_KEY") ?: return emptyTargetResult
            val snapshotId = intent.getStringExtra("SNAPSHOT_ID_KEY") ?: return emptyTargetResult
            return TargetDataConvertResult(TargetData.Horoscope(snapshotId, text), ErrorEvent.NO_ERROR)
        }

        /**
         * Matches every intent, so as the last single-share entry it sends any typed SEND intent
         * that no earlier predicate accepted to createFile.
         */
        private fun isApplicableToFile(intent: Intent): Boolean = true

        private fun isApplicableToMultipleContents(intent: Intent): Boolean =
            isMimeTypeOf(intent, "image/") || isMimeTypeOf(intent, "video/") || isMimeTypeOf(intent, "*/")

        /**
         * Same split as createPuriContent but without a source chat, and an empty or rejected list
         * gives an empty target.
         */
        private fun createMultipleContents(context: Context, intent: Intent): TargetDataConvertResult {
            val uris = getStreamUris(context, intent)
            if (!uris.isNullOrEmpty()) {
                val (images, videos) = splitImagesAndVideos(context, intent, uris)
                return TargetDataConvertResult(TargetData.MultipleContents(images, videos), ErrorEvent.NO_ERROR)
            }
            return emptyTargetResult
        }

        private fun createCreateShortcutUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        /**
         * The title may be null and is passed through as is, but a missing choose source returns
         * emptyUiData even when a title is present.
         */
        private fun createChooseUiData(context: Context, intent: Intent): SelectChatActivityData {
            val title = intent.getStringExtra("EXTRA_TITLE")
            val service = (
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("EXTRA_CHOOSE_SOURCE") as? ChooseSourceService
                } else {
                    intent.getSerializableExtra("EXTRA_CHOOSE_SOURCE", ChooseSourceService::class.java)
                }
                ) ?: return emptyUiData
            return SelectChatActivityData(false, title, null, service)
        }

        private fun createSingleShareUiData(context: Context, intent: Intent): SelectChatActivityData {
            return createShareUiData(context, intent, singleShareUiEntries)
        }

        private fun createMultiShareUiData(context: Context, intent: Intent): SelectChatActivityData {
            return createShareUiData(context, intent, multipleShareUiEntries)
        }

        /**
         * The text is forwarded for display, and the first flag is true unless the sender set
         * shareOnlyChat.
         */
        private fun createMessageTextUiData(context: Context, intent: Intent): SelectChatActivityData {
            val isShareOnlyChat = intent.getBooleanExtra("shareOnlyChat", false)
            val text = intent.getStringExtra("android.intent.extra.TEXT")
            return SelectChatActivityData(!isShareOnlyChat, null, text)
        }

        private fun createImageUiData(context: Context, intent: Intent): SelectChatActivityData {
            val isShareOnlyChat = intent.getBooleanExtra("shareOnlyChat", false)
            return SelectChatActivityData(!isShareOnlyChat)
        }

        /**
         * An OBS-only video (no usable stream uri but with obsContentInfo) is forced chat-only. A
         * private stream uri also reads as null here, so it counts toward this case.
         */
        private fun createVideoUiData(context: Context, intent: Intent): SelectChatActivityData {
            val uri = getStreamUri(context, intent)
            val obsContentInfo = ObsContentInfo.fromIntent(intent)
            val isObsContentOnly = uri == null && obsContentInfo != null
            val isShareOnlyChat = intent.getBooleanExtra("shareOnlyChat", false) || isObsContentOnly
            return SelectChatActivityData(!isShareOnlyChat)
        }

        /**
         * Voice shares always get false as the first flag, so their Share gets true as its first
         * argument.
         */
        private fun createVoiceUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createLocationUiData(context: Context, intent: Intent): SelectChatActivityData {
            val isShareOnlyChat = intent.getBooleanExtra("shareOnlyChat", false)
            return SelectChatActivityData(!isShareOnlyChat)
        }

        /**
         * As with voice, profile, official account, timeline, forward, OA profile, lights,
         * horoscope, avatar, Puri and image-uri UI builders below return a fixed false flag
         * regardless of extras.
         */
        private fun createProfileUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createOfficialAccountUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createTimelineContentUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createMessageForwardUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createOAProfileUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createLightsCatalogContentUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createHoroscopeUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createAIAvatarUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createPuriContentUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createImageUriContentUiData(context: Context, intent: Intent): SelectChatActivityData {
            return SelectChatActivityData(false)
        }

        private fun createMultipleContentsUiData(context: Context, intent: Intent): SelectChatActivityData {
            val isShareOnlyChat = intent.getBooleanExtra("shareOnlyChat", false)
            return SelectChatActivityData(!isShareOnlyChat)
        }

        /**
         * Serves both the text-type file entry and the catch-all entry; the intent's MIME type
         * guides the copy when read permission was granted.
         */
        fun createFile(context: Context, intent: Intent): TargetDataConvertResult {
            val uri = getStreamUri(context, intent) ?: return emptyTargetResult
            val obsContentInfo = ObsContentInfo.fromIntent(intent)
            val fileUri = if (hasReadUriPermission(intent)) {
                SharedUriUtils.copyToAppStorageWithType(context, uri, intent.type)
            } else {
                sanitizeUri(uri)
            }
            return TargetDataConvertResult(TargetData.File(fileUri, obsContentInfo), ErrorEvent.NO_ERROR)
        }

        /**
         * For example, text/plain with a stream and no shareOnlyChat gives true, while
         * application/pdf always gives false whatever the extras say.
         */
        fun createFileUiData(context: Context, intent: Intent): SelectChatActivityData {
            val isTextTypeFile = isApplicableToTextTypeFile(intent)
            val isOtherShareAvailable = !intent.getBooleanExtra("shareOnlyChat", false) && isTextTypeFile
            return SelectChatActivityData(isOtherShareAvailable)
        }

        /**
         * A null MIME type returns defaultOperationResult before any predicate runs. Otherwise the
         * first matching entry builds the target, and a null target becomes None with that entry's
         * error.
         */
        fun createShareOperation(
            context: Context,
            intent: Intent,
            uiData: SelectChatActivityData,
            entries: List<TargetDataConverterEntry<(Context, Intent) -> TargetDataConvertResult>>,
        ): OperationDataConvertResult {
            if (intent.type == null) {
                return defaultOperationResult
            }
            // Every converter returns a non-null result (at worst emptyTargetResult), so
            // mapNotNull drops nothing and the first entry whose predicate matches decides the
            // outcome.
            val (targetData, errorEvent) = entries.asSequence()
                .filter { it.predicate(intent) }
                .mapNotNull { it.converter(context, intent) }
                .firstOrNull() ?: emptyTargetResult
            if (targetData == null) {
                return OperationDataConvertResult(OperationData.None, errorEvent)
            }
            // The UI flag is inverted into the first argument; channelId may be null and
            // sendMessageDirectly defaults to false.
            val share = OperationData.Share(
                !uiData.isOtherShareAvailable,
                intent.getStringExtra("channelId"),
                intent.getBooleanExtra("sendMessageDirectly", false),
                targetData,
            )
            return OperationDataConvertResult(share, errorEvent)
        }

        /**
         * A null MIME type, or no matching predicate, gives emptyUiData.
         */
        fun createShareUiData(
            context: Context,
            intent: Intent,
            entries: List<TargetDataConverterEntry<(Context, Intent) -> SelectChatActivityData>>,
        ): SelectChatActivityData {
            if (intent.type == null) {
                return emptyUiData
            }
            return entries.asSequence()
                .filter { it.predicate(intent) }
                .mapNotNull { it.converter(context, intent) }
                .firstOrNull() ?: emptyUiData
        }

        // Splits the shared uris into images (key 0) and videos (key 1).
        fun splitImagesAndVideos(context: Context, intent: Intent, uris: ArrayList<Uri>): Pair<List<Uri>, List<Uri>> {
            // Only the IMAGE and VIDEO groups are read, so uris of any other media type are
            // dropped; a missing group becomes an empty list. Copies get .png for images and .mp4
            // for videos.
            val urisByType: Map<Int, List<Uri>> = SharedUriUtils.groupByMediaType(context, uris)
            val images = urisByType[SharedUriUtils.IMAGE]?.map { uri ->
                if (hasReadUriPermission(intent)) {
                    SharedUriUtils.copyToAppStorage(context, uri, ".png", null)
                } else {
                    sanitizeUri(uri)
                }
            } ?: emptyList()
            val videos = urisByType[SharedUriUtils.VIDEO]?.map { uri ->
                if (hasReadUriPermission(intent)) {
                    SharedUriUtils.copyToAppStorage(context, uri, ".mp4", null)
                } else {
                    sanitizeUri(uri)
                }
            } ?: emptyList()
            return Pair(images, videos)
        }

        /**
         * A private file uri is returned as null, so callers cannot tell it apart from a missing
         * stream extra.
         */
        fun getStreamUri(context: Context, intent: Intent): Uri? {
            val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra<Uri>("android.intent.extra.STREAM")
            } else {
                intent.getParcelableExtra("android.intent.extra.STREAM", Uri::class.java)
            }
            if (uri != null && !uriChecker.isPrivateFileUri(context, uri)) {
                return uri
            }
            return null
        }

        /**
         * One private uri rejects the whole list; otherwise the intent's own list is returned.
         */
        fun getStreamUris(context: Context, intent: Intent): ArrayList<Uri>? {
            val uris = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra<Uri>("android.intent.extra.STREAM")
            } else {
                intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri::class.java)
            }
            if (uris != null && !uriChecker.containsPrivateFileUri(context, uris)) {
                return uris
            }
            return null
        }

        fun isApplicableToTextTypeFile(intent: Intent): Boolean {
            // Only the presence of EXTRA_STREAM is tested, so a text/ intent whose stream is null
            // or private still takes this entry and ends with an empty file target.
            return isMimeTypeOf(intent, "text/") && intent.hasExtra("android.intent.extra.STREAM")
        }

        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
        fun hasReadUriPermission(intent: Intent): Boolean {
            // For example, flags 0x3 (read plus write grant) AND 1 gives 1, so the result is true;
            // flags 0x2 gives false.
            return (intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0
        }

        fun isMimeTypeOf(intent: Intent, prefix: String): Boolean {
            // A case-sensitive prefix test: image/ matches image/png but not IMAGE/PNG, and a null
            // type returns false.
            return intent.type?.startsWith(prefix, false) == true
        }

        fun <T> createEntries(vararg pairs: Pair<(Intent) -> Boolean, T>): List<TargetDataConverterEntry<T>> {
            // Keeps the argument order, which is the order in which createShareOperation and
            // createShareUiData try the entries.
            return pairs.map { TargetDataConverterEntry(it.first, it.second) }
        }

        fun sanitizeUri(uri: Uri): Uri {
            // Every non-copied uri in this file goes through this one call to UriSanitizer.
            return UriSanitizer.sanitize(uri)
        }
    }
}
