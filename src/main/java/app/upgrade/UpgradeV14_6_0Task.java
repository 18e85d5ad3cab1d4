/*
 * Runs a sync of the owned and subscribed packages in the upgrade phase. onUpgradeApp hands
 * OnUpgradeV14_6_0Coroutine the PackageSyncState from ComponentProvider and runs it through
 * CoroutineRunner.runAndWait; the post-upgrade and cleanup hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import packagesync.PackageSyncState;

/**
 * v: 14.6.0. Syncs the owned and the subscribed packages.
 */
public final class UpgradeV14_6_0Task implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait(new OnUpgradeV14_6_0Coroutine(ComponentProvider.get(context, PackageSyncState.KEY), null));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}
}
