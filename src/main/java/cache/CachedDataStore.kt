package cache

import java.io.File
import servicelocator.ServiceKey

/** Data the app keeps as files in a cache folder to save fetching it again. */
class CachedDataStore(private val dir: File) {
    fun clear() {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        @JvmField
        val KEY = ServiceKey { CachedDataStore(File(it.cacheDir, "data_cache")) }
    }
}
