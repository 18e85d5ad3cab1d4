package security

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/** Tells uris that point into this app's own private storage, which no share may hand out. */
class PrivateFileUriChecker {
    fun isPrivateFileUri(context: Context, uri: Uri): Boolean {
        if (uri.scheme != null && !uri.scheme.equals(ContentResolver.SCHEME_FILE, true)) {
            return false
        }
        val path = uri.path ?: return false
        val dataDir = context.dataDir.canonicalPath
        val file = File(path).canonicalPath
        return file == dataDir || file.startsWith(dataDir + File.separator)
    }

    fun containsPrivateFileUri(context: Context, uris: List<Uri>): Boolean = uris.any { isPrivateFileUri(context, it) }
}
