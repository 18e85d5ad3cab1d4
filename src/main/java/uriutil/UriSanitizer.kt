package uriutil

import android.net.Uri
import java.io.File

/** Cleans a uri handed in by another app before it is kept or passed on. */
object UriSanitizer {
    /** The uri with a lower-case scheme and its path's "." and ".." segments resolved. */
    @JvmStatic
    fun sanitize(uri: Uri): Uri {
        val normalized = uri.normalizeScheme()
        val path = normalized.path ?: return normalized
        return normalized.buildUpon().path(File(path).normalize().path).build()
    }
}
