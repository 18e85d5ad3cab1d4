/*
 * Drops the album tables in the upgrade phase by running DropAlbumTablesCoroutine through
 * CoroutineRunner.runAndWait; the post-upgrade and cleanup hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import coroutines.CoroutineRunner;

/**
 * v: 15.14.0. Drops the album tables, which the app no longer uses.
 */
public final class UpgradeV15_14_0Task implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait(new DropAlbumTablesCoroutine(2, null));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}
}
