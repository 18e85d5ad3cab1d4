package shareuri

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import uriutil.UriSanitizer

/**
 * Copies content other apps share into this app's storage, so that it stays readable after their
 * read grant ends, and sorts shared uris by media type.
 */
object SharedUriUtils {
    const val IMAGE = 0
    const val VIDEO = 1
    private const val OTHER = 2

    /** Copies the content into a new file named with [suffix] in [directory], by default the shared-content folder. */
    @JvmStatic
    fun copyToAppStorage(context: Context, uri: Uri, suffix: String, directory: File?): Uri {
        val folder = directory ?: File(context.filesDir, "shared")
        folder.mkdirs()
        val file = File.createTempFile("shared", suffix, folder)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return Uri.fromFile(file)
    }

    /** Copies the content into a file whose extension keeps [mimeType]. */
    @JvmStatic
    fun copyToAppStorageWithType(context: Context, uri: Uri, mimeType: String?): Uri {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        return copyToAppStorage(context, uri, if (extension != null) ".$extension" else "", null)
    }

    /** The images to send: copies while the intent grants reading them, else the sanitized uris. */
    @JvmStatic
    fun copyImageUris(context: Context, intent: Intent, uris: List<Uri>): List<Uri> = uris.map { uri ->
        if (intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) {
            copyToAppStorage(context, uri, ".png", null)
        } else {
            UriSanitizer.sanitize(uri)
        }
    }

    /** The uris under 0 for images, 1 for videos and 2 for anything else, each in the given order. */
    @JvmStatic
    fun groupByMediaType(context: Context, uris: List<Uri>): Map<Int, List<Uri>> = uris.groupBy { uri ->
        val type = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase()
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        when {
            type == null -> OTHER
            type.startsWith("image/") -> IMAGE
            type.startsWith("video/") -> VIDEO
            else -> OTHER
        }
    }
}
