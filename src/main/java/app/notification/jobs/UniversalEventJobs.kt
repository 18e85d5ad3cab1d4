/*
 * Matches the events the server has pending to job factories by each factory's event type, then
 * runs the created jobs one after another on the main thread. A single coroutine walks the pending
 * events in order and, for each event, tries every factory whose key matches. A failing job is
 * logged and the remaining jobs still run.
 */
package app.notification.jobs

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import backend.BackendServer
import component.ComponentProvider
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import jobkey.JobKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Keeps every job factory by its key. When the main screen starts, the job of each event that
 * the server has waiting is created for the context and executed on the main thread.
 */
object UniversalEventJobs {
    private const val TAG = "UniversalEventJobs"

    /**
     * When two factories share a key, associateBy keeps the last one.
     */
    private val FACTORIES: Map<JobKey, UniversalEventJobFactory> = listOf(
        ActivityRewardEventJob.FACTORY,
        GcsRefreshAllJob.FACTORY,
        GcsSpecificRefreshJob.FACTORY,
        HomeEventEffectJob.FACTORY,
        IndividualVoomLiveStateJob.FACTORY,
        TimelineGuideStoryUpdatedJob.FACTORY,
        TimelineItemCreatedJob.FACTORY
    ).associateBy { it.key }

    @JvmStatic
    fun runPendingEvents(context: Context) {
        val main = Handler(Looper.getMainLooper())
        // The executor posts each coroutine step to the main looper, so this method returns at
        // once and the loop runs later on the main thread.
        CoroutineScope(Executor { main.post(it) }.asCoroutineDispatcher()).launch {
            for (event in ComponentProvider.get(context, BackendServer.KEY).events.takePendingEvents()) {
                for ((key, factory) in FACTORIES) {
                    // More than one factory can match the same event type, and each match gets its
                    // own job.
                    if (key.gcsEventType != event) continue
                    try {
                        Log.i(TAG, "${key.id}: ${factory.create(context).execute()}")
                    } catch (cause: CancellationException) {
                        // Cancellation is rethrown so that the coroutine stops instead of going on
                        // to the next job.
                        throw cause
                    } catch (e: Exception) {
                        // Any other failure is logged under the job's id, and the loop moves on to
                        // the next factory and event.
                        Log.w(TAG, key.id, e)
                    }
                }
            }
        }
    }
}
