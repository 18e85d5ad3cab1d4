package imageutil

import android.graphics.BitmapFactory
import java.io.File

object ImageSizeUtils {
    /** The image's width and height in pixels, read from its header only; -1 each when it is no image. */
    @JvmStatic
    fun getImageSize(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return Pair(options.outWidth, options.outHeight)
    }
}
