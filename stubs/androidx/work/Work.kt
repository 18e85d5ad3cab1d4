/*
 * Stand-in for androidx.work (not served on the reachable registries): one WorkManager per
 * application; a unique work runs its worker at once on the caller's thread, and KEEP leaves a
 * work of the same name that still runs in place.
 */
package androidx.work

import android.content.Context
import component.ComponentProvider
import servicelocator.ServiceKey
import java.util.concurrent.TimeUnit

enum class NetworkType { NOT_REQUIRED, CONNECTED }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

enum class ExistingWorkPolicy { REPLACE, KEEP }

class Constraints(val requiredNetworkType: NetworkType) {
    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED

        fun setRequiredNetworkType(type: NetworkType) = apply { networkType = type }

        fun build() = Constraints(networkType)
    }
}

class OneTimeWorkRequest(
    val workerClass: Class<out ListenableWorker>,
    val constraints: Constraints,
    val backoffPolicy: BackoffPolicy,
    val backoffDelayMillis: Long,
) {
    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var constraints = Constraints(NetworkType.NOT_REQUIRED)
        private var backoffPolicy = BackoffPolicy.EXPONENTIAL
        private var backoffDelayMillis = 30_000L

        fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }

        fun setBackoffCriteria(policy: BackoffPolicy, delay: Long, unit: TimeUnit) = apply {
            backoffPolicy = policy
            backoffDelayMillis = unit.toMillis(delay)
        }

        fun build() = OneTimeWorkRequest(workerClass, constraints, backoffPolicy, backoffDelayMillis)
    }
}

abstract class ListenableWorker(val applicationContext: Context)

abstract class Worker(context: Context) : ListenableWorker(context) {
    /**
     * Returns nothing here; androidx.work's doWork returns a Result.
     */
    abstract fun doWork()
}

class WorkManager private constructor(private val context: Context) {
    private val running = HashSet<String>()

    /**
     * Unlike androidx.work, which queues the request and returns at once, this runs the worker
     * before returning, ignores the constraints and backoff, and lets an exception from the worker
     * reach the caller.
     */
    fun enqueueUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        synchronized(running) {
            if (!running.add(uniqueWorkName) && policy == ExistingWorkPolicy.KEEP) return
        }
        try {
            (request.workerClass.getConstructor(Context::class.java).newInstance(context) as Worker).doWork()
        } finally {
            synchronized(running) { running.remove(uniqueWorkName) }
        }
    }

    companion object {
        private val KEY = ServiceKey { WorkManager(it) }

        @JvmStatic
        fun getInstance(context: Context): WorkManager = ComponentProvider.get(context, KEY)
    }
}
