/*
 * A one-shot background job that reports each entry of the operation_processing_statistics
 * preferences to the account backend and then empties those preferences; enqueue schedules it
 * under one unique work name.
 */
package jp.quatenex.line.androih.talravex.analysis

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import backend.BackendServer

/** Sends the kept counts of processed talk operations to the analytics (UTS) endpoint, then drops them. */
class OperationProcessingStatisticsUtsEventSenderWorker(context: Context) : Worker(context) {
    override fun doWork() {
        val prefs = applicationContext.getSharedPreferences("operation_processing_statistics", Context.MODE_PRIVATE)
        // Each entry becomes one report of the form operation_processing:name=count, whatever type
        // the stored value has.
        for ((name, count) in prefs.all) {
            BackendServer.get().account.report("operation_processing:$name=$count")
        }
        // Reached only after every report call returns, so a report that throws leaves all counts
        // in place for a later run.
        prefs.edit().clear().apply()
    }

    companion object {
        fun enqueue(context: Context) {
            // KEEP leaves an already pending or running job of this name alone, so repeated calls
            // do not stack up sends.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "OperationProcessingStatisticsUtsEventSenderWorker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(OperationProcessingStatisticsUtsEventSenderWorker::class.java).build(),
            )
        }
    }
}
