package jp.quatenex.line.androih

import cache.CachedDataStore
import java.io.File

object AppCleanup {
    /** Deletes the temporary files the app left behind. */
    @JvmField
    val TASK = Runnable { CachedDataStore(File(MainApplication.getContext().cacheDir, "temp")).clear() }
}
