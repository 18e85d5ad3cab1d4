package payment

import android.content.Context
import cache.CachedDataStore
import java.io.File
import servicelocator.ServiceKey

/** Keeps payment data fetched ahead of the payment screens. */
class PaymentPrefetcher(context: Context) {
    val cache = CachedDataStore(File(context.cacheDir, "payment"))

    companion object {
        @JvmField
        val KEY = ServiceKey { PaymentPrefetcher(it) }
    }
}
