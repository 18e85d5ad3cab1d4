package com.linecorp.line.home.services.synchronization

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import backend.BackendServer
import component.ComponentProvider
import homeservices.HomeServicesRepository
import org.apache.thrift.TException

enum class SyncMode { FORCED }

/** Takes the home tab's services from the server into [HomeServicesRepository]. */
class HomeServicesSyncWorker(context: Context) : Worker(context) {
    override fun doWork() {
        val services = try {
            BackendServer.get().account.fetchServices()
        } catch (e: TException) {
            return
        }
        ComponentProvider.get(applicationContext, HomeServicesRepository.KEY).save(services)
    }

    companion object {
        /** Queues a sync in the mode; unless keepExisting, it replaces one of that mode that still runs. */
        fun enqueue(context: Context, mode: SyncMode, keepExisting: Boolean) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "HomeServicesSyncWorker.$mode",
                if (keepExisting) ExistingWorkPolicy.KEEP else ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(HomeServicesSyncWorker::class.java).build(),
            )
        }
    }
}
