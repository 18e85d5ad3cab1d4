package app.upgrade.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the app's upgrade. The runner calls onUpgradeApp of every due task, then
 * onPostUpgradeApp of each, then onCleanupApp of each.
 */
public interface UpgradeTask {
    void onUpgradeApp(Context context, SQLiteDatabase db);

    void onPostUpgradeApp(Context context);

    void onCleanupApp(Context context);
}
