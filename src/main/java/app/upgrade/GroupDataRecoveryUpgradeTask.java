/*
 * Schedules GroupDataRecoveryWorker during the cleanup phase of an upgrade, but only when the
 * given version is not below 10.19.0. The upgrade and post-upgrade hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import app.upgrade.api.UpgradeTask;
import jp.quatenex.line.androih.upgrade.task.GroupDataRecoveryWorker;
import version.Version;

/**
 * Enqueues GroupDataRecoveryWorker when the given version is 10.19.0 or later.
 */
public final class GroupDataRecoveryUpgradeTask implements UpgradeTask {
    public static final Version MIN_VERSION = new Version(10, 19, 0);
    public final Version version;

    public GroupDataRecoveryUpgradeTask(Version version) {
        this.version = version;
    }

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {}

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {
        // Versions ordered before MIN_VERSION stop here. A version equal to MIN_VERSION goes on to
        // enqueue the work.
        if (version.compareTo(MIN_VERSION) < 0) {
            return;
        }

        WorkManager workManager = WorkManager.getInstance(context);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // The work runs only on a connected network. On retry, waits grow linearly from 18000000
        // ms, which is 5 hours.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GroupDataRecoveryWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 18000000L, TimeUnit.MILLISECONDS)
                .build();
        // KEEP with a fixed unique name means that if cleanup runs again while this work is still
        // pending or running, the existing request stays and the new one is dropped.
        workManager.enqueueUniqueWork("GroupDataRecoveryWorker", ExistingWorkPolicy.KEEP, request);
    }
}
