package fileutil

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Finds the file behind a uri. */
object UriPathResolver {
    /** The file path of a file uri, or the data column of a content uri; null when there is none. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }
        val columns = arrayOf(MediaStore.MediaColumns.DATA)
        return context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
    }
}
